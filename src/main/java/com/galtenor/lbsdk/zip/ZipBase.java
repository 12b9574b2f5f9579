package com.galtenor.lbsdk.zip;

/**
 * Declares no members; everything comes from LogUtil.
 */
public class ZipBase extends com.galtenor.lbsdk.log.LogUtil
{

  public ZipBase() {
  }
}
