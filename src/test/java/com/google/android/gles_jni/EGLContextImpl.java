package com.google.android.gles_jni;

/**
 * Test-classpath stand-in for android-all's EGLContextImpl, whose constructor builds a native GLImpl.
 * EGL10's static fields (EGL_NO_CONTEXT, ...) are built from this class.
 */
public class EGLContextImpl extends javax.microedition.khronos.egl.EGLContext {
	/**
	 * Only holds the handle; getGL returns null, so nothing may draw through this context.
	 */
	long mEGLContext;

	public EGLContextImpl(long ctx) {
		mEGLContext = ctx;
	}

	@Override
	public javax.microedition.khronos.opengles.GL getGL() {
		return null;
	}
}
