package com.calbeto.the.brand.logo.quiz;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
