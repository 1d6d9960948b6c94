/*
 * Has no methods; the handlers only check a field of this type for null.
 */
package com.dordebex.hbpay.view;

public interface MagneticListener {

}
