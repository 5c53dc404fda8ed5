#!/usr/bin/env python3
"""Android resources for the Maven build, run by exec-maven-plugin in generate-sources.

1. Unpacks each AAR that Maven resolved (target/aars.txt) and puts its classes on the class path
   (unzipped into target/classes).
2. Compiles each AAR's res and src/main/res with aapt2 (what this aapt2 can't read rewritten first,
   see sanitize), then links them over Debian's framework-res.apk (API 29).
3. Keeps every id at its value in the committed R.java files (--stable-ids) and writes R.java for the
   app's packages; each AAR's R class gets the names of its R.txt with the linked ids.
4. Writes Robolectric's test_config.properties (the linked .ap_, the manifest, the package).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.environ.get("RES_OUT", os.path.join(ROOT, "target"))
AAPT = os.path.join(TARGET, "aapt")
GEN = os.path.join(TARGET, "generated-sources", "r")
CLASSES = os.path.join(TARGET, "classes")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "photography.blackgallery.android"
EXTRA = ["com.velrotec", "com.quavidor.location", "com.demo.aftercall"]
COMMITTED_R = ["src/main/java/photography/blackgallery/android/R.java", "src/main/java/com/velrotec/R.java"]


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(" ".join(cmd[:3]) + " ...\n" + r.stdout + r.stderr)
        sys.exit(1)
    return r.stdout


def unpack_aars():
    listing = os.path.join(ROOT, "target", "aars.txt")
    aars = [p for p in open(listing).read().strip().split(os.pathsep) if p.endswith(".aar")]
    dirs = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        d = os.path.join(ROOT, "target", "aars", name)
        if not os.path.isdir(d):
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            sanitize(d)
        dirs.append(d)
    stamp = os.path.join(CLASSES, ".aar-classes")
    if not os.path.exists(stamp):
        os.makedirs(CLASSES, exist_ok=True)
        for d in dirs:
            for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(CLASSES, [n for n in z.namelist() if not n.startswith("META-INF/MANIFEST")])
        open(stamp, "w").close()
    return dirs


def sanitize(d):
    """What this aapt2 (2.19, API 29) can't read: <macro>s are put where they are named, the API 31
    system colours become a grey, and the API 31 attr android:lStar becomes the library's own attr."""
    macros = {}
    files = glob.glob(os.path.join(d, "res", "**", "*.xml"), recursive=True)
    for f in files:
        text = open(f, encoding="utf-8").read()
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[m.group(1)] = m.group(2).strip()
    def resolve(v):
        while v.startswith("@macro/"):
            v = macros[v[7:]]
        return v
    for f in files:
        text = open(f, encoding="utf-8").read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        new = re.sub(r'@macro/([\w.]+)', lambda m: resolve("@macro/" + m.group(1)), new)
        new = re.sub(r'@android:color/system_\w+', "#FF808080", new)
        new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        if 'android:lStar="' in new:
            new = new.replace('android:lStar="', 'app:lStar="')
            if 'xmlns:app=' not in new:
                new = re.sub(r'(<selector|<color|<resources)', r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', new, 1)
        if new != text:
            open(f, "w", encoding="utf-8").write(new)


def compile_res(res, out):
    if not os.path.exists(out) or newest(res) > os.path.getmtime(out):
        run(["aapt2", "compile", "--dir", res, "-o", out])
    return out


def newest(d):
    return max([os.path.getmtime(os.path.join(r, f)) for r, _, fs in os.walk(d) for f in fs] + [0])


def stable_ids():
    """The committed R.java values, as aapt2 --stable-ids lines (style names get their dots back)."""
    styles = {}
    for f in glob.glob(os.path.join(ROOT, "src/main/res/values*/*.xml")):
        for name in re.findall(r'<style\s+name="([^"]+)"', open(f, encoding="utf-8").read()):
            styles[name.replace(".", "_")] = name
    lines = {}
    for path in COMMITTED_R:
        cls = None
        for line in open(os.path.join(ROOT, path), encoding="utf-8"):
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                cls = m.group(1)
                continue
            m = re.match(r"\s*public static int (\w+) = (-?\d+);", line)
            if m and cls not in (None, "styleable"):
                name = styles.get(m.group(1), m.group(1)) if cls == "style" else m.group(1)
                lines[f"{PACKAGE}:{cls}/{name}"] = int(m.group(2))
    out = os.path.join(AAPT, "stable-ids.txt")
    with open(out, "w") as f:
        for k, v in sorted(lines.items()):
            f.write(f"{k} = 0x{v & 0xffffffff:08x}\n")
    return out


def library_r(aar_dirs, symbols):
    """Each AAR's R class: the names of its R.txt, with the ids of the app's linked table."""
    table = {}
    for line in open(symbols):
        parts = line.split(None, 3)
        table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    done = set([PACKAGE] + EXTRA)
    for d in aar_dirs:
        rtxt, manifest = os.path.join(d, "R.txt"), os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0 or not os.path.exists(manifest):
            continue
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        if pkg in done:
            continue
        done.add(pkg)
        classes = {}
        for line in open(rtxt):
            parts = line.split(None, 3)
            if len(parts) < 3 or (parts[1], parts[2]) not in table:
                continue
            kind, value = table[(parts[1], parts[2])]
            classes.setdefault(parts[1], []).append((kind, parts[2], value))
        path = os.path.join(GEN, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as f:
            f.write(f"package {pkg};\n\npublic final class R {{\n")
            for cls, fields in sorted(classes.items()):
                f.write(f"  public static final class {cls} {{\n")
                for kind, name, value in fields:
                    if kind == "int[]":
                        f.write(f"    public static int[] {name} = {value};\n")
                    else:
                        f.write(f"    public static int {name} = {value};\n")
                f.write("  }\n")
            f.write("}\n")


def main():
    os.makedirs(AAPT, exist_ok=True)
    aar_dirs = unpack_aars()
    flats = []
    for d in aar_dirs:
        if os.path.isdir(os.path.join(d, "res")):
            flats.append(compile_res(os.path.join(d, "res"), os.path.join(AAPT, os.path.basename(d) + ".flata")))
    if os.path.isdir(os.path.join(ROOT, "src/main/res")):
        flats.append(compile_res(os.path.join(ROOT, "src/main/res"), os.path.join(AAPT, "app.flata")))
    if os.path.isdir(GEN):
        shutil.rmtree(GEN)
    os.makedirs(GEN)
    symbols = os.path.join(AAPT, "R.txt")
    apk = os.path.join(TARGET, "app.ap_")
    cmd = ["aapt2", "link", "-o", apk, "-I", FRAMEWORK,
           "--manifest", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "--java", GEN, "--non-final-ids", "--auto-add-overlay", "--no-version-vectors",
           "--stable-ids", stable_ids(), "--extra-packages", ":".join(EXTRA),
           "--output-text-symbols", symbols]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    for fl in flats:
        cmd += ["-R", fl]
    run(cmd)
    library_r(aar_dirs, symbols)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write(f"android_merged_manifest={os.path.join(ROOT, 'src/main/AndroidManifest.xml')}\n"
                f"android_resource_apk={apk}\n"
                f"android_custom_package={PACKAGE}\n")


if __name__ == "__main__":
    main()
