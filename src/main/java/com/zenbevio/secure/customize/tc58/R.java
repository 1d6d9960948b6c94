package com.zenbevio.secure.customize.tc58;

public final class R {
}
