/*
 * Holds the base address as a compile-time string constant.
 */
package com.solranor.core.data.globoesporte

class Globoesporte {
  companion object {
    const val URL = "https://globoesporte.globo.com"
  }
}
