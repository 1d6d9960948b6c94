package com.zenbevio.secure.customize.tc58.image;

/**
 * 18位身份证号校验：出生日期有效，末位校验码正确
 */
public final class IdCardValidator {

	/** 校验码对应表，下标为加权和除以11的余数 */
	private static final String CHECK_CODES = "10X98765432";

	/** 前17位的加权因子 */
	private static int[] weights;

	public static void init() {
		if (weights == null) {
			weights = new int[17];
			for (int i = 0; i < 17; i++) {
				weights[i] = (1 << (17 - i)) % 11;
			}
		}
	}

	public static boolean isValid(String idCard) {
		if (CommonUtils.isEmpty(idCard) || !idCard.matches("\\d{17}[0-9xX]")) {
			return false;
		}
		if (!PhoneUtil.isValidDateTime(idCard.substring(6, 14) + "000000")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idCard.charAt(i) - '0') * weights[i];
		}
		return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES.charAt(sum % 11);
	}
}
