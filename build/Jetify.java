// Rewrites the old support-library names in the unpacked classes of an AAR to their AndroidX twins
// (what Gradle's jetifier does), for served AARs that were built on the support library.
// Usage: java Jetify.java <classes dir>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

public class Jetify {

    /**
     * Maps full slash-separated support names, as built by the loop below, to their replacements;
     * a name not listed here is kept unchanged by map.
     */
    static final Map<String, String> CLASSES = new HashMap<>();
    static {
        String[][] pairs = {
            {"design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
            {"v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"},
            {"v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"},
            {"v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"},
            {"v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"},
            {"v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"},
            {"v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
            {"v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
            {"v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        };
        for (String[] pair : pairs) {
            // Keys gain the shared android/support/ prefix so they match what NAME finds, e.g.
            // v7/widget/RecyclerView becomes android/support/v7/widget/RecyclerView.
            CLASSES.put("android/support/" + pair[0], pair[1]);
        }
    }
    /**
     * Matches slash-separated internal names only; '$', ';' and '.' end a match, so in
     * Landroid/support/v7/widget/RecyclerView$Adapter; only the outer class name is replaced and
     * $Adapter is kept.
     */
    static final Pattern NAME = Pattern.compile("android/support/[A-Za-z0-9_/]+");

    /**
     * Replaces each support name found in one constant-pool string and keeps the text between
     * matches as it is.
     */
    static String map(String s) {
        Matcher m = NAME.matcher(s);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String name = m.group();
            // Annotation classes move by package prefix, so android/support/annotation/NonNull
            // becomes androidx/annotation/NonNull; every other name needs an exact entry in
            // CLASSES.
            String to = name.startsWith("android/support/annotation/")
                    ? "androidx/annotation/" + name.substring("android/support/annotation/".length())
                    : CLASSES.getOrDefault(name, name);
            // quoteReplacement stops a '$' or backslash in the new name from being read as a group
            // reference by appendReplacement.
            m.appendReplacement(out, Matcher.quoteReplacement(to));
        }
        m.appendTail(out);
        return out.toString();
    }

    /**
     * Walks the class-file constant pool entry by entry, passing each UTF8 entry through map and
     * copying all other entries byte for byte. No entry is added or removed, so every index into
     * the pool stays valid.
     */
    static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buf);
        // Magic number, then minor and major version, then the pool count.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // The pool holds count - 1 slots numbered from 1, so a count of 10 means slots 1 to 9.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            int size;
            switch (tag) {
                // Tag 1 is a modified UTF-8 string with a two-byte length, the same format readUTF
                // and writeUTF use; continue skips the raw copy below.
                case 1: out.writeUTF(map(in.readUTF())); continue;
                // Long and double entries take 8 bytes and fill two slots, so i is advanced once
                // more.
                case 5: case 6: size = 8; i++; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 4; break;
                case 15: size = 3; break;
                case 7: case 8: case 16: case 19: case 20: size = 2; break;
                // An unknown tag leaves the rest of the pool unsized; the exception ends the whole
                // run in main, and files already handled stay rewritten.
                default: throw new IOException("constant pool tag " + tag);
            }
            byte[] b = new byte[size];
            in.readFully(b);
            out.write(b);
        }
        // Everything after the pool refers to it only by slot index, so it is copied unchanged.
        in.transferTo(out);
        return buf.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        // Rewrites every .class file under the given directory in place, recursing into
        // subdirectories; args[0] is required, and other files are left untouched.
        try (var files = Files.walk(Paths.get(args[0]))) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                // Each file is read fully before it is overwritten.
                Files.write(p, rewrite(Files.readAllBytes(p)));
            }
        }
    }
}
