package com.elvorio.wsy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.elvorio.haohuotaotao";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "haohuotaotao";
  public static final int VERSION_CODE = 2018031709;
  public static final String VERSION_NAME = "2.10.2";
}
