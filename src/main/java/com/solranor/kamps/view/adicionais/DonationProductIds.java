/*
 * Shares one fixed array of six product id strings as a static constant, so other code can read
 * the ids, in this order, without creating an instance.
 */
package com.solranor.kamps.view.adicionais;

public class DonationProductIds {
  // In-app product ids offered as donations
  public static final String[] donationProductIds = new String[] {
    "com.solranor.campeonatobrasileiro.donation.1", "com.solranor.campeonatobrasileiro.donation.2", "com.solranor.campeonatobrasileiro.donation.3", "com.solranor.campeonatobrasileiro.donation.5", "com.solranor.campeonatobrasileiro.donation.8", "com.solranor.campeonatobrasileiro.donation.13"
  };
}
