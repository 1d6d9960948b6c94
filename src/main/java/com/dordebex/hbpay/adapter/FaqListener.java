/*
 * Marker interface with no methods; FaqAdapter accepts one through setListener.
 */
package com.dordebex.hbpay.adapter;

public interface FaqListener {
}
