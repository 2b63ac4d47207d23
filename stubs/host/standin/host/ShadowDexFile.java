/*
 * Host stand-in (not app code): the part of the device that ARouter needs under Robolectric.
 *
 * ARouter finds its generated route classes (com.alibaba.android.arouter.routes.*) by opening the APK's
 * dex files with dalvik.system.DexFile and listing their class names. Robolectric runs the app from the
 * JVM class path and has no dex, so this shadow of DexFile lists the class files found on the class path
 * under that package instead. Registered for every Robolectric run through robolectric.properties.
 */
package standin.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowDexFile {

    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    /**
     * Ignores the file name and opens nothing, while Android's DexFile opens the named dex file
     * here.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    /**
     * Gives the same route classes found on the class path whatever file was named, while
     * Android's DexFile lists every class in its own dex file.
     */
    @Implementation
    protected Enumeration<String> entries() {
        Set<String> names = new TreeSet<>();
        try {
            Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    File[] files = new File(URLDecoder.decode(root.getPath(), StandardCharsets.UTF_8.name())).listFiles();
                    if (files != null) {
                        for (File f : files) {
                            addClass(names, ROUTES + "/" + f.getName());
                        }
                    }
                } else if ("jar".equals(root.getProtocol())) {
                    try (JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String name = e.nextElement().getName();
                            if (name.startsWith(ROUTES + "/")) {
                                addClass(names, name);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot list ARouter's route classes", e);
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    private static void addClass(Set<String> names, String path) {
        if (path.endsWith(".class")) {
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
