/*
 * Holds the custom permission name string declared for this application package.
 */
package com.pelmevex.app313256;

public final class Manifest {
  public static final class permission {
    public static final String app313256="baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.pelmevex.app313256";
  }
}
