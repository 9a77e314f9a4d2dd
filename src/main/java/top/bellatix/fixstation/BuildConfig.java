package top.bellatix.fixstation;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
