package com.dordebex.hbpay.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * 流操作工具
 */
public final class IoUtil {

	/** 关闭所有不为空的流，关闭时的异常忽略 */
	public static void closeAll(Closeable... closeables) {
		for (Closeable closeable : closeables) {
			if (closeable != null) {
				try {
					closeable.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
