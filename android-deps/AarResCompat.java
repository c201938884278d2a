import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Rewrites the res/ of unpacked AARs in place so that aapt v1 accepts what AAPT2 allowed:
 * {@code <id name/>} as {@code <item type="id">}, no {@code format} on {@code android:} attrs inside a styleable,
 * percent dimens as items, and forward {@code @id/} references in layouts as {@code @+id/}.
 */
public class AarResCompat {
    private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    private static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?(name=\"android:[^\"]+\")(?:\\s+format=\"[^\"]*\")?");
    private static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");

    public static void main(String[] args) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(Path.of(args[0]))) {
            files = walk.filter(p -> p.toString().endsWith(".xml") && p.toString().contains("/res/")).collect(Collectors.toList());
        }
        int changed = 0;
        for (Path file : files) {
            String text = Files.readString(file, StandardCharsets.UTF_8);
            String out;
            if (file.getParent().getFileName().toString().startsWith("values")) {
                out = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                out = ANDROID_ATTR_FORMAT.matcher(out).replaceAll("<attr $1");
                out = PERCENT_DIMEN.matcher(out).replaceAll("<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
            } else {
                out = text.replace("\"@id/", "\"@+id/");
            }
            if (!out.equals(text)) {
                Files.writeString(file, out, StandardCharsets.UTF_8);
                changed++;
            }
        }
        System.out.println("AarResCompat: rewrote " + changed + " of " + files.size() + " res files");
    }
}
