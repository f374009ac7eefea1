package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

/**
 * Test-classpath stand-in for android-all's EGLContext, whose static EGL instance needs native code
 * that Robolectric does not load for javax.* classes. Its EGL answers "one config found" so that
 * libGDX's AndroidGraphics.checkGL20() passes; the device stand-in plays the GL thread.
 */
public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class<?>[] { EGL10.class }, (proxy, method, args) -> {
				// Proxy sends hashCode, equals and toString here too, so they are answered below.
				switch (method.getName()) {
				case "eglChooseConfig":
					// The fifth argument of EGL10.eglChooseConfig is the found-config count;
					// writing 1 reports one match.
					if (args[4] != null) ((int[]) args[4])[0] = 1;
					return true;
				case "eglInitialize":
				case "eglGetConfigAttrib":
				case "eglTerminate":
					return true;
				case "hashCode":
					return System.identityHashCode(proxy);
				case "equals":
					return proxy == args[0];
				case "toString":
					return "EGL stand-in";
				default:
					// A proxy method with a primitive return type may not return null, so boolean
					// gets false and int gets 0.
					return method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null;
				}
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract javax.microedition.khronos.opengles.GL getGL();
}
