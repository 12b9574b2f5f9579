/*
 * Empty subclass of LogUtil that adds only a public no-argument constructor.
 */
package com.galtenor.lbsdk.zip;

import com.galtenor.lbsdk.log.LogUtil;

public class ZipBase extends LogUtil
{

  public ZipBase() {
  }
}
