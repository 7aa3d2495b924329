#!/usr/bin/env bash
# Android part of the Maven build (exec-maven-plugin, generate-sources).
#  1. unpacks each AAR of target/aar-files (test scope: target/aar-test-files) into
#     target/aar/<name>/; its classes.jar and libs/*.jar go into target/classes
#     (test-classes); rewrites what aapt v1 rejects in its res/;
#  2. aapt v1 links src/main/res + every AAR's res/ against Debian's API-29
#     framework-res.apk into target/android/resources.ap_ (what Robolectric loads),
#     writes the app's R.java and R.txt, and an R.java per library package holding
#     the symbols of that library's R.txt, with this link's IDs;
#  3. merges the AARs' and the app's assets into target/android/assets (packed by step 2).
# Skips what is up to date; a changed set of AARs clears target/classes.
# Args: <basedir> <build dir> [all|unpack|link [<build dir holding aar-files/>]]
set -euo pipefail
base=$1; out=$2; mode=${3:-all}; deps=${4:-$out}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for t in aapt unzip perl; do
  command -v $t >/dev/null || { echo "$t missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$out/aar" "$out/classes" "$out/test-classes" "$out/android/assets"

# 0. a version moved: the old AAR's classes would stay in target/classes; start over
list=$( { ls "$out"/aar-files "$out"/aar-test-files 2>/dev/null || true; } | sort)
if [ -f "$out/aar/.list" ] && [ "$list" != "$(cat "$out/aar/.list")" ]; then
  echo "android-resources: the set of AARs changed; clearing target/classes and target/aar"
  rm -rf "$out/aar" "$out/classes" "$out/test-classes" "$out/android" "$out/kotlin-ic" "$out/maven-status"
  mkdir -p "$out/aar" "$out/classes" "$out/test-classes" "$out/android/assets"
fi

# 1. unpack
unpack() {  # <dir of .aar files> <classes output dir>
  local f dest j
  [ -d "$1" ] || return 0
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    dest=$out/aar/$(basename "$f" .aar)
    [ -f "$dest/.unpacked" ] && continue          # the file name holds the version
    rm -rf "$dest"; mkdir -p "$dest"; unzip -qq -o "$f" -d "$dest"
    for j in "$dest"/classes.jar "$dest"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qq -o "$j" -d "$2"; fi   # keep META-INF: *.kotlin_module
    done
    if [ -d "$dest/res" ]; then   # AARs are made for aapt2; aapt v1 rejects:
      #  <id name="x"/>                       -> <item type="id" name="x"/>
      #  <attr format="f" name="android:x"/>  -> <attr name="android:x"/>
      #  "@id/x" before its "@+id/x"          -> "@+id/x"
      find "$dest/res" -path '*/values*/*.xml' -exec perl -0pi -e '
        s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
        s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;' {} +
      find "$dest/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
    fi
    touch "$dest/.unpacked"
  done
}
[ "$mode" = link ] || unpack "$out/aar-files" "$out/classes"
[ "$mode" = unpack ] || unpack "$out/aar-test-files" "$out/test-classes"
[ "$list" = "$(cat "$out/aar/.list" 2>/dev/null)" ] || echo "$list" > "$out/aar/.list"
[ "$mode" = unpack ] && exit 0

# 3. assets: the AARs' first, then the app's (the app's win); aapt packs them into the APK
# (-A), where Robolectric's binary resources mode reads them
for d in "$deps"/aar/*/assets "$base/src/main/assets"; do
  if [ -d "$d" ]; then cp -r --preserve=timestamps "$d/." "$out/android/assets/"; fi
done

# 2. aapt, unless the APK is newer than all it is made of
apk=$out/android/resources.ap_; rdir=$out/generated-sources/r
if [ -f "$apk" ] && [ -d "$rdir" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$base/pom.xml" \
      "$deps/aar/.list" "$0" "$out/android/assets" -newer "$apk" -print -quit)" ]; then
  echo "android-resources: resources up to date"
else
  res_args=(); declare -A lib_rtxt=()   # library package -> its R.txt files
  for f in "$deps"/aar-files/*.aar; do
    [ -e "$f" ] || continue
    d=$deps/aar/$(basename "$f" .aar)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then
      p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
      if [ -n "$p" ]; then lib_rtxt[$p]+="$d/R.txt "; fi
    fi
  done
  new=$out/android/r-new; rm -rf "$new" "$apk"; mkdir -p "$new"
  # -S: the first match wins; the app's res/ first, then the AARs' (alphabetical)
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -A "$out/android/assets" \
    -J "$new" --output-text-symbols "$out/android" -F "$apk" \
    ${APP_R_PACKAGES:+--extra-packages "$APP_R_PACKAGES"}
  for p in "${!lib_rtxt[@]}"; do   # aapt --extra-packages would copy ALL symbols into each
    mkdir -p "$new/${p//.//}"
    # shellcheck disable=SC2086
    awk -v pkg="$p" -v app="$out/android/R.txt" '
      BEGIN { print "package " pkg ";\n/** generated from R.txt */\npublic final class R {" }
      FILENAME != app { keys[$2 " " $3] = 1; next }
      ($2 " " $3) in keys {
        if ($2 != cur) { if (cur != "") print "  }"; print "  public static final class " $2 " {"; cur = $2 }
        if ($1 == "int[]") { v = $0; sub(/^[^{]*[{]/, "", v); sub(/[}][^}]*$/, "", v)
                             print "    public static final int[] " $3 " = {" v "};" }
        else print "    public static final int " $3 " = " $4 ";"
      }
      END { if (cur != "") print "  }"; print "}" }
    ' ${lib_rtxt[$p]} "$out/android/R.txt" > "$new/${p//.//}/R.java"
  done
  # copy only the R.java files that changed: javac then sees no change when there is none
  mkdir -p "$rdir"
  (cd "$new" && find . -name R.java) | while read -r r; do
    cmp -s "$new/$r" "$rdir/$r" || { mkdir -p "$(dirname "$rdir/$r")"; cp "$new/$r" "$rdir/$r"; }
  done
  (cd "$rdir" && find . -name R.java) | while read -r r; do [ -f "$new/$r" ] || rm -f "$rdir/$r"; done
  echo "android-resources: linked $(( ${#res_args[@]} / 2 )) AAR res dirs; R.java for ${#lib_rtxt[@]} library packages"
fi

