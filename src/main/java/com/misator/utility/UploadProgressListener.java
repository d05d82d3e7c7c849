/*
 * A callback interface whose single method, transferred, receives a long count.
 */
package com.misator.utility;

public interface UploadProgressListener {
   public void transferred(long num);
}
