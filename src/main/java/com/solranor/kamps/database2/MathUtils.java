/*
 * Computes the least common multiple of a run of array elements by folding pairwise lcm from the
 * right, using a recursive Euclidean gcd.
 */
package com.solranor.kamps.database2;

public class MathUtils {

    /**
     * Covers indices start to end-1, so end must exceed start; for example {4, 6, 10} with 0 and 3
     * gives lcm(4, lcm(6, 10) = 30) = 60.
     */
    public static int lcmOfRange(int range[], int start, int end) {
        if (end - start == 1) {
            return lcm(range[start], range[end - 1]);
        } else {
            return lcm(range[start], lcmOfRange(range, start + 1, end));
        }
    }

    /**
     * LCM of two numbers
     */
    private static int lcm(int a, int b) {
        // Example: lcm(6, 10) = (6 / gcd 2) * 10 = 30.
        return (a / gcd(a, b)) * b;
    }

    /**
     * GCD of two numbers
     */
    private static int gcd(int a, int b) {
        // Swapping puts the larger value first, so the remainder steps shrink toward the gcd.
        if (a < b) {
            return gcd(b, a);
        } else if (a % b == 0) {
            return b;
        } else {
            return (gcd(b, a % b));
        }
    }
}
