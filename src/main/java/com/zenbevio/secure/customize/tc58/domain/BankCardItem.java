/*
 * One bank entry from the cached config; card_type is "0" for debit or "1" for credit, as formJson
 * assigns it.
 */
package com.zenbevio.secure.customize.tc58.domain;

public class BankCardItem {

		public String bankcode;
		public String bankname;
		public String card_type;
		public String icon_md5;
		public String getCardType() {
			return card_type;
		}
		public String getCode() {
			return bankcode;
		}
		public String getIconMd5() {
			return icon_md5;
		}
		public String getName() {
			return bankname;
		}
}
