package com.zenbevio.secure.customize.tc58.image;

/**
 * 开发环境
 */
public final class Environment2 {

	/**
	 * 单例模式
	 */
	private static Environment2 instance = null;
	
	private Environment2() {
	}
	
	public static Environment2 getInstance() {
		if(instance == null) {
			instance = new Environment2();
		}
		return instance;
	}
	
	public static String getServerUrl() {
		String url = "";
		try {
			if(LoaderConfig.enabledFlag) {
				url = new String(Base64Decoder.decode("aHR0cHM6Ly90ZXN0LnlpbnRvbmcuY29tLmNuL3NlY3VyZV9zZXJ2ZXI="));
			} else {
				url = new String(Base64Decoder.decode("aHR0cHM6Ly95aW50b25nLmNvbS5jbi9zZWN1cmVfc2VydmVy"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return url;
	}
	
	@Override
	public final int hashCode() {
		return super.hashCode();
	}

}
