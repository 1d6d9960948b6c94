/*
 * Declares an empty package-private final class with no members.
 */
package com.dordebex.hbpay.adapter;

final class EmptyHolder {
}
