#!/usr/bin/env python3
"""The Android part of the Maven build, run in its initialize phase.

1. Copies src/main/java, less the files named in build/excluded-sources.txt, and each
   stubs/*/src/main/java to target/main-sources; src/test/java, less the same list, to
   target/test-sources.
2. Unpacks each AAR that Maven copied to target/aar/{main,test}: its classes.jar (and libs/*.jar)
   into target/classes or target/test-classes, its res/ with the fix-ups that Debian's Android 10
   aapt needs.
3. Runs aapt on the app's resources and every library's: R.java for the app and each library
   package into target/main-sources, and the resource package that Robolectric loads.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
SOURCES = os.path.join(TARGET, "main-sources")
TEST_SOURCES = os.path.join(TARGET, "test-sources")
APP_PACKAGE = "com.brinetix.easyhefz"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def excluded_sources():
    listed = set()
    with open(os.path.join(ROOT, "build", "excluded-sources.txt"), encoding="utf-8") as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                listed.add(line.split()[0])
    return listed


def copy_tree(src, dest, listed):
    shutil.rmtree(dest, ignore_errors=True)
    for folder, _, files in os.walk(src):
        for name in files:
            path = os.path.join(folder, name)
            if os.path.relpath(path, ROOT) in listed:
                continue
            out = os.path.join(dest, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(path, out)


def copy_sources():
    listed = excluded_sources()
    copy_tree(os.path.join(ROOT, "src", "main", "java"), SOURCES, listed)
    # Tests of parts that are not built yet are listed the same way.
    copy_tree(os.path.join(ROOT, "src", "test", "java"), TEST_SOURCES, listed)
    # Replacements for libraries Maven Central doesn't serve (e.g. stubs/photoview) are main sources too.
    for extra in sorted(glob.glob(os.path.join(ROOT, "stubs", "*", "src", "main", "java"))):
        shutil.copytree(extra, SOURCES, dirs_exist_ok=True)


def fix_values(text):
    # <id name="x"/> -> <item type="id" name="x"/>
    text = re.sub(r"<id(\s[^>]*?)/>", r'<item type="id"\1/>', text)
    text = re.sub(r"<id(\s[^>]*?)>\s*</id>", r'<item type="id"\1/>', text)
    # android: attributes declared in a styleable take no format
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    text = text.replace('<dimen name="m3_fab_corner_size">30%</dimen>',
                        '<item name="m3_fab_corner_size" type="dimen" format="fraction">30%</item>')
    return text


def fix_res(res):
    for folder in glob.glob(os.path.join(res, "*")):
        qualifier = re.search(r"-v(\d+)(?:-|$)", os.path.basename(folder))
        if qualifier and int(qualifier.group(1)) >= 30:
            shutil.rmtree(folder)
    macros = {}
    files = sorted(glob.glob(os.path.join(res, "*", "*.xml")))
    for path in files:
        text = open(path, encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
    for path in files:
        text = open(path, encoding="utf-8").read()
        fixed = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        fixed = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], fixed)
        kind = os.path.basename(os.path.dirname(path)).split("-")[0]
        if kind == "values":
            fixed = fix_values(fixed)
        elif kind == "layout":
            fixed = fixed.replace('"@id/', '"@+id/')
        if fixed != text:
            open(path, "w", encoding="utf-8").write(fixed)


def unpack_aars(kind, classes):
    libraries = []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aar", kind, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(TARGET, "aar", "unpacked", name)
        if not os.path.isdir(out):
            os.makedirs(out)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            if os.path.isdir(os.path.join(out, "res")):
                fix_res(os.path.join(out, "res"))
        marker = os.path.join(classes, ".aar", name)
        if not os.path.exists(marker):
            for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")
                                               or n.startswith("META-INF/services/")
                                               or n.endswith(".kotlin_module")])
            os.makedirs(os.path.dirname(marker), exist_ok=True)
            open(marker, "w").close()
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, "res")
        libraries.append((package, res if os.path.isdir(res) and os.listdir(res) else None))
    return libraries


def run_aapt(libraries):
    main = os.path.join(ROOT, "src", "main")
    packages = sorted({p for p, _ in libraries if p != APP_PACKAGE})
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(main, "AndroidManifest.xml"),
               "-I", FRAMEWORK, "-J", SOURCES, "-F", os.path.join(TARGET, "resources.ap_"),
               "--extra-packages", ":".join(packages), "-S", os.path.join(main, "res")]
    for _, res in libraries:
        if res:
            command += ["-S", res]
    if os.path.isdir(os.path.join(main, "assets")):
        command += ["-A", os.path.join(main, "assets")]
    subprocess.run(command, check=True)


def write_test_config():
    folder = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % os.path.join(ROOT, "src", "main", "assets"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


def main():
    copy_sources()
    libraries = unpack_aars("main", os.path.join(TARGET, "classes"))
    unpack_aars("test", os.path.join(TARGET, "test-classes"))
    run_aapt(libraries)
    write_test_config()


if __name__ == "__main__":
    sys.exit(main())
