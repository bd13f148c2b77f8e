#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs.
#  1. unzips each AAR into target/aar/{main,test}/<groupId.artifactId-version>/
#  2. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes (main AARs) or target/test-classes (test AARs):
#     both folders are on Maven's compile/test class paths already, so no system-scope dependency is needed
#  3. runs Debian's aapt (v1) over src/main/res and every main AAR's res/, generating R.java for the app and for
#     every library package that has an R.txt (from that R.txt), and target/resources.ap_ for Robolectric
# Usage: android-prep.sh <basedir> <builddir>
set -euo pipefail
BASE="$1"; OUT="$2"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN="$OUT/generated-sources/r"
for t in aapt unzip; do command -v $t >/dev/null || { echo "$t missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

explode() { # <files dir> <unpack dir> <classes dest>
  local files="$1" dest="$2" classes="$3"
  rm -rf "$dest"; mkdir -p "$dest" "$classes"
  shopt -s nullglob
  for f in "$files"/*.aar; do
    local d="$dest/$(basename "$f" .aar)"
    unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$classes"; fi
    done
  done
  shopt -u nullglob
  rm -f "$classes/META-INF/MANIFEST.MF"
}
explode "$OUT/aar/main-files" "$OUT/aar/main" "$OUT/classes"
explode "$OUT/aar/test-files" "$OUT/aar/test" "$OUT/test-classes"

# Newer AARs (core >= 1.9, material >= 1.8) carry resources that need a framework newer than the API-29
# framework-res.apk that aapt v1 links against, and aapt2-only syntax. Rewrite them before aapt runs:
#  a. res/*-v30 ... *-v39 folders (color-v31 with @android:color/system_*, values-v31/-v34 with API-31+ attrs
#     and styles): dropped. Robolectric then serves the unversioned fallback even on SDK 35, like an API-29 device.
#  b. <macro name="x">?attr/y</macro> (aapt2 macros, material 1.9+): "Found tag macro where item is expected".
#     Every @macro/x reference in that AAR's res is replaced by the macro's text, the <macro> elements removed.
#  c. android:lStar (API 31 framework attr, core >= 1.9): "No resource identifier found for attribute 'lStar'
#     in package 'android'". In the declare-styleable ColorStateListItem, <attr name="android:lStar"/> becomes a
#     local attribute literally named android_lStar: R.styleable.ColorStateListItem_android_lStar then still
#     exists, at an index no resource sets (so ColorStateListInflaterCompat falls back to app:lStar / none);
#     android:lStar="..." attributes elsewhere are removed.
for d in "$OUT"/aar/main/*/; do
  [ -d "${d}res" ] || continue
  find "${d}res" -mindepth 1 -maxdepth 1 -type d | while read -r r; do
    if [[ "$(basename "$r")" =~ -v([0-9]+)(-|$) ]] && (( BASH_REMATCH[1] > 29 )); then rm -rf "$r"; fi
  done
  if grep -rqs '<macro ' "${d}res" --include=*.xml; then
    perl -0777 -i -e '
      my %m; my @f = @ARGV;
      for my $f (@f) { open my $h, "<", $f or die; local $/; my $t = <$h>; $m{$1} = $2 while $t =~ m{<macro name="([^"]+)">([^<]*)</macro>}g; }
      @ARGV = @f; $^I = "";
      while (<>) { s{[ \t]*<macro name="[^"]+">[^<]*</macro>\n?}{}g; s{\@macro/(\w+)}{exists $m{$1} ? $m{$1} : die "unknown macro $1\n"}ge; print; }
    ' $(grep -rl -e '<macro ' -e '@macro/' "${d}res" --include=*.xml)
  fi
done
find "$OUT/aar/main" -path '*/res/*' -name '*.xml' -exec grep -l 'lStar' {} + 2>/dev/null | xargs -r sed -i \
  -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
  -e 's#[[:space:]]android:lStar="[^"]*"##g'

# AAR values were written for aapt2; rewrite the aapt2-only forms that aapt v1 rejects:
#  <id name="x"/>                                  -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#  <attr format="float" name="android:alpha"/> in a declare-styleable -> <attr name="android:alpha"/>
#                                                  ("Attribute "android:alpha" has already been defined")
#  <dimen name="x">30%</dimen> (material 1.9+)     -> <item name="x" type="dimen" format="fraction">30%</item>
#                                                  ("Fraction types not allowed")
find "$OUT/aar/main" -path '*/res/values*' -name '*.xml' -exec sed -i \
  -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' \
  -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g' \
  -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
# aapt2 accepts "@id/x" before the "@+id/x" that defines it (forward reference in a layout); aapt v1 does not
find "$OUT/aar/main" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +

rm -rf "$GEN"; mkdir -p "$GEN"
args=()
for d in "$OUT"/aar/main/*/; do
  [ -d "${d}res" ] && args+=(-S "${d%/}/res")
done
# The app's R.java (-J) and R.txt of every symbol with its final id (--output-text-symbols).
# -S order: first wins; the app's res first, then the libraries (alphabetical here).
cmd=(aapt package -f -m --auto-add-overlay
  -J "$GEN"
  -M "$BASE/src/main/AndroidManifest.xml"
  -S "$BASE/src/main/res" "${args[@]}"
  -I "$FRAMEWORK"
  --output-text-symbols "$OUT/aar"
  -F "$OUT/resources.ap_")

"${cmd[@]}"

# One R class per library package, holding only the symbols of that library's own R.txt (what its classes.jar
# was compiled against), with the final ids from the app's R.txt: as AGP does, and far smaller than
# aapt's --extra-packages, which writes the full R (every symbol of every library) into each package.
for d in "$OUT"/aar/main/*/; do
  [ -s "${d}R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] || continue
  out="$GEN/${pkg//.//}/R.java"
  [ -f "$out" ] && continue           # e.g. two AARs with one package: first wins
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" -v lib="${d}R.txt" '
    FNR == NR { full[$2 " " $3] = $0; next }          # app R.txt: "int[] styleable Name { ... }" / "int type name 0x7f..."
    {
      key = $2 " " $3
      if (key in seen) next; seen[key] = 1
      if (!(key in full)) {   # symbol of an older dependency version that the merged resources no longer have:
        missing++             # keep the field (no NoSuchFieldError if some code names it), id 0 / empty array
        full[key] = ($1 == "int[]") ? ("int[] " $2 " " $3 " { }") : ("int " $2 " " $3 " 0")
      }
      n = split(full[key], f, " ")
      if (f[1] == "int[]") { v = full[key]; sub(/^[^{]*/, "", v); gsub(/[{}]/, "", v); body[f[2]] = body[f[2]] "    public static final int[] " f[3] " = {" v "};\n" }
      else body[f[2]] = body[f[2]] "    public static final int " f[3] " = " f[4] ";\n"
    }
    END {
      if (missing) printf "note: %s: %d symbols of its R.txt are not in the merged resources (kept as 0)\n", lib, missing > "/dev/stderr"
      print "package " pkg ";"
      print "public final class R {"
      for (t in body) { print "  public static final class " t " {"; printf "%s", body[t]; print "  }" }
      print "}"
    }' "$OUT/aar/R.txt" "${d}R.txt" > "$out"
done
