/*
 * Finds each .aar under a directory tree, skips ones whose file name starts with an AndroidX or
 * Material prefix, and scans the rest, nested jars included, for android.support references. Each
 * match is run through one shared Jetifier processor into a sibling file that then replaces the
 * original.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.*;
import java.io.*;
import java.nio.file.*;
import java.util.Set;
import java.util.zip.*;

/** Rewrites in place, like Gradle's Jetifier, each non-AndroidX *.aar under args[0] that uses android.support.* */
public class Jetify {
  public static void main(String[] args) throws Exception {
    // config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages, stripSignatures, dataBindingVersion, timestamps
    Processor jetifier = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
        false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
    try (var paths = Files.walk(Path.of(args[0]))) {
      // Casting the method reference to Iterable lets for-each consume the stream, which the
      // try-with-resources above closes.
      for (Path aar : (Iterable<Path>) paths.filter(p -> p.toString().endsWith(".aar"))::iterator) {
        String name = aar.getFileName().toString(); // groupId.artifactId-version.aar (prependGroupId)
        if (name.startsWith("androidx.") || name.startsWith("com.google.android.material.")) continue;
        if (!mentionsSupport(new ZipInputStream(Files.newInputStream(aar)))) continue;
        // For example, lib.aar is written to lib.aar.jetified first.
        Path out = aar.resolveSibling(name + ".jetified");
        jetifier.transform2(Set.of(new FileMapping(aar.toFile(), out.toFile())), true, false);
        Files.move(out, aar, StandardCopyOption.REPLACE_EXISTING);
        System.out.println("jetified " + name);
      }
    }
  }

  static boolean mentionsSupport(ZipInputStream zip) throws IOException { // looks into nested jars too
    // Closes the stream the caller opened.
    try (zip) {
      for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
        byte[] b = zip.readAllBytes();
        // ISO-8859-1 maps every byte to one character, so binary entries such as class files can
        // be matched; (?s) lets the pattern cross newlines.
        if (e.getName().endsWith(".jar") ? mentionsSupport(new ZipInputStream(new ByteArrayInputStream(b)))
            : new String(b, "ISO-8859-1").matches("(?s).*android[./]support[./].*")) return true;
      }
    }
    return false;
  }
}
