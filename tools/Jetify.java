// Rewrites pre-AndroidX AARs (android.support.*) to AndroidX in place, in classes, layouts and
// manifest, as Gradle's android.enableJetifier does, with Jetifier's own processor and mapping.
// Run by the build (pom.xml, unpack-aars) as a source-file program:
//   java -cp <jetifier-processor and its dependencies> tools/Jetify.java AAR...
// An AAR is done once: NAME.aar.jetified marks it until a newer NAME.aar is copied in.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = null;
        for (String arg : args) {
            File aar = new File(arg);
            File marker = new File(arg + ".jetified");
            // An AAR is skipped only while its marker is at least as new as it, so copying in a
            // fresh AAR later than the marker makes it run again.
            if (marker.exists() && marker.lastModified() >= aar.lastModified()) continue;
            // The processor is built lazily, only once some AAR needs work, so a run where every
            // AAR is marked never loads the mapping config.
            if (processor == null) {
                // config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing,
                // allowAmbiguousPackages, stripSignatures, dataBindingVersion (as the Gradle plugin)
                processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                        false, false, true, false, true, null);
            }
            // The output goes to a new temporary directory under the AAR's own name, because the
            // transform reads the AAR while writing; the move then replaces the original.
            File out = new File(Files.createTempDirectory("jetify").toFile(), aar.getName());
            processor.transform(Set.of(new FileMapping(aar, out)), false);
            Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // The marker is written only after the move succeeds, so a failed transform or move
            // leaves no marker and the AAR is retried; written last, it is never older than the
            // moved AAR.
            Files.writeString(marker.toPath(), "");
            System.out.println("jetified " + aar.getName());
        }
    }
}
