/*
 * Orders NameValuePair entries by name ignoring case, which fixes the parameter order that
 * signParams joins before hashing.
 */
package com.zenbevio.secure.customize.tc58.image;

import java.util.Comparator;

import org.apache.http.NameValuePair;

final class NameValueComparator implements Comparator {

	/** 
	 * @param o1 the first object to compare.
	 * @param o2 the second object to compare.
	 * @return a negative integer, zero, or a positive integer as the 
	 * first argument is less than, equal to, or greater than the second.
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(Object o1, Object o2) {
		NameValuePair param1 = (NameValuePair) o1;
		NameValuePair param2 = (NameValuePair) o2;
		// Names differing only in case compare as equal, and Collections.sort is stable, so they
		// keep their input order. A null name throws NullPointerException, and a non-NameValuePair
		// argument throws ClassCastException.
		return param1.getName().compareToIgnoreCase(param2.getName());
	}
}
