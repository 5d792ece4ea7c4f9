// Build helper run by Maven (exec-maven-plugin, Java single-file source mode: `java AndroidResources.java ...`).
// It needs only the JDK and Debian's aapt2 (package `aapt`). Steps:
//   1. unpack every AAR that maven-dependency-plugin copied: classes.jar and libs/*.jar are extracted into
//      target/classes (main AARs) or target/test-classes (test-only AARs), so javac, kotlinc and surefire see
//      them; res/, assets/, AndroidManifest.xml and R.txt go to target/aar/<main|test>/<aar name>/
//   2. inline aapt2 <macro> resources (material >= 1.7 uses them; Debian's aapt2 2.19 predates them)
//   3. aapt2 compile each library's res/ and the app's res/, then aapt2 link them all into one resource
//      APK (package of the app, ids 0x7f......), writing the app's R.java and R.txt
//   4. write an R.java for every library package, holding the symbols of that library's R.txt with the
//      final ids of the app's R.txt (what the Android Gradle plugin does), so library bytecode finds its
//      R fields at run time.
// Options: --key value, see main().
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidResources {
  record Lib(String name, Path dir, String pkg) {
    Path res() { return dir.resolve("res"); }
    Path assets() { return dir.resolve("assets"); }
    Path rTxt() { return dir.resolve("R.txt"); }
  }

  static final Pattern PKG = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);
  static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  public static void main(String[] args) throws Exception {
    Map<String, String> o = new HashMap<>();
    for (int i = 0; i + 1 < args.length; i += 2) o.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    long t0 = System.currentTimeMillis();
    Path work = Path.of(req(o, "work"));
    String aapt2 = o.getOrDefault("aapt2", "aapt2");

    List<Lib> libs = unpack(Path.of(req(o, "main-aars")), work.resolve("main"), Path.of(req(o, "classes")));
    if (o.containsKey("test-aars")) unpack(Path.of(o.get("test-aars")), work.resolve("test"), Path.of(req(o, "test-classes")));
    inlineMacros(libs);

    // aapt2 compile: one .flat archive per library, one for the app
    Path flat = work.resolve("flat");
    deleteTree(flat);
    Files.createDirectories(flat);
    List<String> link = new ArrayList<>(List.of(aapt2, "link",
        "-o", req(o, "apk"),
        "-I", req(o, "framework"),
        "--manifest", req(o, "manifest"),
        "--auto-add-overlay",
        "--warn-manifest-validation", // aapt2 2.19 predates <queries> (API 30)
        "--min-sdk-version", o.getOrDefault("min-sdk", "21"),
        "--target-sdk-version", o.getOrDefault("target-sdk", "35"),
        "--java", req(o, "r-dir"),
        "--output-text-symbols", work.resolve("R.txt").toString()));
    for (Lib lib : libs) {
      if (!Files.isDirectory(lib.res())) continue;
      Path z = flat.resolve(lib.name() + ".zip");
      run(List.of(aapt2, "compile", "--dir", lib.res().toString(), "-o", z.toString()));
      link.add("-R"); link.add(z.toString());
    }
    Path appRes = Path.of(req(o, "res"));
    if (Files.isDirectory(appRes)) {
      Path z = flat.resolve("app.zip");
      run(List.of(aapt2, "compile", "--dir", appRes.toString(), "-o", z.toString()));
      link.add("-R"); link.add(z.toString()); // last overlay wins: the app overrides its libraries
    }
    for (Lib lib : libs) if (Files.isDirectory(lib.assets())) { link.add("-A"); link.add(lib.assets().toString()); }
    if (o.containsKey("assets") && Files.isDirectory(Path.of(o.get("assets")))) { link.add("-A"); link.add(o.get("assets")); }
    Path rDir = Path.of(req(o, "r-dir"));
    deleteTree(rDir);
    Files.createDirectories(rDir);
    Files.createDirectories(Path.of(req(o, "apk")).toAbsolutePath().getParent());
    run(link);

    int n = writeLibraryRClasses(libs, work.resolve("R.txt"), rDir, o.get("package"));
    System.out.printf("[android-resources] %d AARs, %d library R classes, resource apk %s (%d ms)%n",
        libs.size(), n, o.get("apk"), System.currentTimeMillis() - t0);
  }

  static String req(Map<String, String> o, String k) {
    String v = o.get(k);
    if (v == null) throw new IllegalArgumentException("missing --" + k);
    return v;
  }

  // ---- 1. unpack ---------------------------------------------------------------------------------
  static List<Lib> unpack(Path aarDir, Path outDir, Path classesDir) throws IOException {
    List<Lib> libs = new ArrayList<>();
    if (!Files.isDirectory(aarDir)) return libs;
    deleteTree(outDir);
    Files.createDirectories(outDir);
    Files.createDirectories(classesDir);
    List<Path> aars;
    try (Stream<Path> s = Files.list(aarDir)) {
      aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    // forget the class files extracted by the previous run (an AAR may have been dropped or changed version)
    Path listFile = outDir.resolveSibling(outDir.getFileName() + "-extracted-classes.txt");
    if (Files.exists(listFile)) {
      for (String rel : Files.readAllLines(listFile)) Files.deleteIfExists(classesDir.resolve(rel));
    }
    List<String> extracted = new ArrayList<>();
    int classFiles = 0;
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = outDir.resolve(name);
      Files.createDirectories(dir);
      try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            classFiles += extractJar(zin, classesDir, extracted);
          } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
            Path dest = safe(dir, n);
            Files.createDirectories(dest.getParent());
            Files.copy(zin, dest, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
      String pkg = null;
      Path mf = dir.resolve("AndroidManifest.xml");
      if (Files.exists(mf)) {
        Matcher m = PKG.matcher(Files.readString(mf));
        if (m.find()) pkg = m.group(1);
      }
      libs.add(new Lib(name, dir, pkg));
    }
    Files.write(listFile, extracted);
    System.out.printf("[android-resources] unpacked %d AARs from %s (%d class-path files into %s)%n",
        aars.size(), aarDir, classFiles, classesDir);
    return libs;
  }

  static int extractJar(InputStream jarBytes, Path classesDir, List<String> extracted) throws IOException {
    int n = 0;
    ZipInputStream jin = new ZipInputStream(new NonClosing(jarBytes));
    for (ZipEntry e; (e = jin.getNextEntry()) != null; ) {
      String name = e.getName();
      if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")
          || name.startsWith("META-INF/versions/") || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
      Path dest = safe(classesDir, name);
      Files.createDirectories(dest.getParent());
      Files.copy(jin, dest, StandardCopyOption.REPLACE_EXISTING);
      extracted.add(name);
      n++;
    }
    return n;
  }

  static Path safe(Path root, String entry) throws IOException {
    Path p = root.resolve(entry).normalize();
    if (!p.startsWith(root.normalize())) throw new IOException("bad zip entry " + entry);
    return p;
  }

  static final class NonClosing extends FilterInputStream {
    NonClosing(InputStream in) { super(in); }
    @Override public void close() { }
  }

  // ---- 2. <macro> ----------------------------------------------------------------------------------
  static void inlineMacros(List<Lib> libs) throws IOException {
    Map<String, String> macros = new HashMap<>();
    List<Path> xmls = new ArrayList<>();
    for (Lib lib : libs) {
      if (!Files.isDirectory(lib.res())) continue;
      try (Stream<Path> s = Files.walk(lib.res())) {
        s.filter(p -> p.toString().endsWith(".xml")).forEach(xmls::add);
      }
    }
    for (Path p : xmls) {
      if (!p.getParent().getFileName().toString().startsWith("values")) continue;
      String text = Files.readString(p);
      if (!text.contains("<macro")) continue;
      Matcher m = MACRO_DEF.matcher(text);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      Files.writeString(p, MACRO_DEF.matcher(text).replaceAll(""));
    }
    if (macros.isEmpty()) return;
    int files = 0;
    for (Path p : xmls) {
      String text = Files.readString(p);
      if (!text.contains("@macro/")) continue;
      String out = text;
      for (int depth = 0; depth < 10 && out.contains("@macro/"); depth++) {
        out = MACRO_REF.matcher(out).replaceAll(r -> {
          String v = macros.get(r.group(1));
          if (v == null) throw new IllegalStateException("undefined macro " + r.group() + " in " + p);
          return Matcher.quoteReplacement(v);
        });
      }
      Files.writeString(p, out);
      files++;
    }
    System.out.printf("[android-resources] inlined %d <macro> resources in %d files%n", macros.size(), files);
  }

  // ---- 3. aapt2 -------------------------------------------------------------------------------------
  static void run(List<String> cmd) throws IOException, InterruptedException {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    // Debian's aapt2 warns "Unknown chunk type '200'" for each load of the API 34 framework table: harmless
    String shown = out.lines().filter(l -> !l.contains("Unknown chunk type")).collect(Collectors.joining("\n"));
    if (!shown.isBlank()) System.out.println(shown);
    if (rc != 0) {
      throw new IllegalStateException("exit " + rc + ": " + String.join(" ", cmd.subList(0, Math.min(cmd.size(), 12))) + " ...");
    }
  }

  // ---- 4. library R classes ---------------------------------------------------------------------------
  static int writeLibraryRClasses(List<Lib> libs, Path appRTxt, Path rDir, String appPkg) throws IOException {
    Map<String, String[]> app = new HashMap<>(); // "type/name" -> {javaType, value}
    for (String line : Files.readAllLines(appRTxt)) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) app.put(f[1] + "/" + f[2], new String[] {f[0], f[3]});
    }
    // package -> type -> name -> (javaType, value); libraries sharing a package are merged
    Map<String, Map<String, Map<String, String[]>>> byPkg = new TreeMap<>();
    int missing = 0;
    for (Lib lib : libs) {
      if (lib.pkg() == null || lib.pkg().equals(appPkg) || !Files.exists(lib.rTxt())) continue;
      for (String line : Files.readAllLines(lib.rTxt())) {
        String[] f = line.split(" ", 4);
        if (f.length < 3) continue;
        String[] v = app.get(f[1] + "/" + f[2]);
        if (v == null) { missing++; continue; }
        byPkg.computeIfAbsent(lib.pkg(), k -> new TreeMap<>())
            .computeIfAbsent(f[1], k -> new LinkedHashMap<>()).put(f[2], v);
      }
    }
    for (var e : byPkg.entrySet()) {
      StringBuilder sb = new StringBuilder();
      sb.append("/* Generated by buildtools/AndroidResources.java from R.txt files. Do not edit. */\n");
      sb.append("package ").append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (var t : e.getValue().entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ")
            .append(t.getKey()).append("() {}\n");
        for (var f : t.getValue().entrySet()) {
          String javaType = f.getValue()[0], value = f.getValue()[1];
          sb.append("    public static final ").append(javaType).append(' ').append(f.getKey()).append(" = ")
              .append(javaType.equals("int[]") ? value.replace("{ ", "{").replace(" }", "}") : value).append(";\n");
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path out = rDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.toString());
    }
    if (missing > 0) System.out.printf("[android-resources] note: %d library R.txt symbols absent from the app's R.txt%n", missing);
    return byPkg.size();
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }
}
