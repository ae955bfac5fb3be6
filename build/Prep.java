/*
 * Prepares the Android resources and library classes that the plain JDK build needs. main first
 * unpacks each AAR's jars into the class output. It then gathers the main-scope AARs' res/ trees
 * and manifest packages, runs aapt once over them and the app's res/, and last writes the
 * Robolectric properties. These steps must run in this order: aapt needs the unpacked res folders
 * and the package list, and the properties point at aapt's output. unjar, copy and readAll are the
 * shared byte plumbing.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin, generate-sources) with the JDK alone:
 * unpacks the AARs that maven-dependency-plugin copied to target/aars/{main,test} (their classes.jar and
 * libs/*.jar into target/classes or target/test-classes, their res/ aside), runs Debian's aapt over the
 * app's res/ and every AAR's res/ into R.java and target/resources.ap_, and writes the test_config.properties
 * that Robolectric reads to find the manifest and the resources.
 */
public class Prep {
    public static void main(String[] args) throws Exception {
        // args[0] is the project base, made absolute so that the aapt command line and the
        // properties hold full paths.
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path resDir = target.resolve("aar-res");
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // main is handled before test. Only main contributes resources and packages; test only
        // adds classes to test-classes.
        for (String scope : new String[]{"main", "test"}) {
            Path aars = target.resolve("aars").resolve(scope);
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            // A scope with no AAR folder is skipped, which also keeps listFiles from returning
            // null below.
            if (!Files.isDirectory(aars)) continue;
            File[] files = aars.toFile().listFiles();
            // Sorting fixes the order in which jars overwrite one another and the order of the -S
            // directories, so repeated builds give the same result.
            Arrays.sort(files);
            for (File aar : files) {
                // For example, foo-1.2.aar has its resources copied to aar-res/foo-1.2/res/...
                String name = aar.getName().replaceAll("\\.aar$", "");
                Path out = resDir.resolve(name);
                boolean hasRes = false;
                try (ZipFile zip = new ZipFile(aar)) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            unjar(zip.getInputStream(e), classes);
                        } else if (n.startsWith("res/") && scope.equals("main")) {
                            copy(zip.getInputStream(e), out.resolve(n));
                            hasRes = true;
                        } else if (n.equals("AndroidManifest.xml") && scope.equals("main")) {
                            String text = new String(readAll(zip.getInputStream(e)), "UTF-8");
                            Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(text);
                            if (m.find()) packages.add(m.group(1));
                        }
                    }
                }
                // Only AARs that had at least one res/ file are passed as a resource directory,
                // since out/res exists only then.
                if (hasRes) resDirs.add(out.resolve("res").toString());
            }
        }
        Path gen = target.resolve("generated-sources").resolve("r");
        Files.createDirectories(gen);
        // The app's own package already gets its R class from the manifest given with -M, so it is
        // left out of the extra packages.
        packages.remove("com.quaratra.kywisdom");
        // -f overwrites old output, -m puts R.java under package folders in -J, and
        // --auto-add-overlay lets the AAR directories add resources the app's res/ lacks. The
        // app's res/ is the first -S, so it takes precedence over AAR resources of the same name.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        // The TreeSet yields a sorted, duplicate-free list joined with colons, so aapt also writes
        // an R class in each library package; with no libraries the argument is an empty string.
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        // aapt's output goes straight to the build log, and any non-zero exit stops the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // The file sits under test-classes so Robolectric finds it on the test classpath; the
        // custom package makes it use the app's R.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, Arrays.asList(
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
                "android_resource_apk=" + target.resolve("resources.ap_"),
                "android_custom_package=com.quaratra.kywisdom"));
    }

    static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // Entry names become paths under dir, so com/a/B.class lands at dir/com/a/B.class.
            // META-INF is skipped so that jar manifests and signature files from different jars do
            // not land in the class folder.
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            // copy reads only to the end of the current entry, because ZipInputStream reports the
            // end of each entry as end of stream.
            copy(zin, dir.resolve(e.getName()));
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        // Parent folders are created first, and an existing file is replaced.
        Files.write(to, readAll(in));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads 8 KiB at a time until read reports end of stream; a 20,000-byte entry takes reads
        // of 8192, 8192 and 3616 bytes.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
