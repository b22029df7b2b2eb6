#!/usr/bin/env bash
# Android resource/AAR preparation for a plain Maven build (no Android SDK, no Gradle).
#  1. unpack every AAR copied by maven-dependency-plugin (target/aar/{main,test}/*.aar), explode classes.jar +
#     libs/*.jar into target/classes (main) or target/test-classes (test) so they are on every Maven classpath
#  2. patch aapt2-era library resources so Debian's aapt v1 (Android 10) + API-29 framework-res accept them
#  3. one aapt run: app res + all library res -> target/android/resources.ap_ and R.txt (real ids)
#  4. R.java for the app package (+ APP_EXTRA_PACKAGES) and for every library that has an R.txt
#  5. com/android/tools/test_config.properties for Robolectric
#  6. the source folders and files listed in APP_SOURCES (paths under src/main/java, or stubs/<package path> for the
#     stand-ins, one a line) are copied to target/selected-src, the only main source root: the build compiles what
#     pom.xml lists, nothing else
# usage: android-prep.sh <basedir> <builddir>      env: AAPT, FRAMEWORK_RES, APP_EXTRA_PACKAGES (a:b:c), APP_SOURCES
set -eu
BASE=$1; T=$2
AAPT=${AAPT:-aapt}; FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
A=$T/android; X=$A/aar; G=$T/generated-sources/r
mkdir -p "$X" "$A/stamps" "$T/classes" "$T/test-classes"
command -v unzip >/dev/null || { echo "android-prep: needs unzip (apt-get install unzip)" >&2; exit 1; }
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

fix_res() {  # aapt2-only constructs -> aapt v1
  local r=$1 m
  # qualifiers >= v30 need framework attrs/colors newer than API 29 (android:lStar, system_neutral1_*): drop, runtime falls back
  find "$r" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9]|[1-9][0-9]{2,})(-.*)?' -exec rm -rf {} +
  grep -rlZ '<id ' "$r" | xargs -0r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
  grep -rlZ 'name="android:' "$r" | xargs -0r sed -i -E 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g; /<attr name="android:lStar"\s*\/>/d'
  grep -rlZ -E '">[0-9.]+%</dimen>' "$r" | xargs -0r sed -i -E 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  grep -rlZ '"@id/' "$r" --exclude-dir='values*' | xargs -0r sed -i 's#"@id/#"@+id/#g'   # forward id references
  m=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$r" | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#' || true)
  if [ -n "$m" ]; then  # inline <macro>s
    for _ in 1 2; do grep -rlZ '@macro/' "$r" | xargs -0r sed -i -E "$m"; done
    grep -rlZ '<macro ' "$r" | xargs -0r sed -i -E '/<macro name=.*<\/macro>/d'
  fi
}

# 1. AARs
LIBS=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for f in "$T/aar/$scope"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar); d=$X/$n
    if [ ! -d "$d" ]; then
      rm -rf "$d.tmp"; unzip -q -o "$f" -d "$d.tmp"
      [ -d "$d.tmp/res" ] && fix_res "$d.tmp/res"
      mv "$d.tmp" "$d"
    fi
    if [ ! -e "$A/stamps/$scope-$n" ] || [ ! -d "$out/META-INF" ]; then
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
      touch "$A/stamps/$scope-$n"
    fi
    LIBS+=("$d")
  done
done

# 2. app res (staged copy): res/navigation is unknown to aapt v1 -> res/xml, plus the same fixes
R=$A/res-app; rm -rf "$R"; cp -r "$BASE/src/main/res" "$R"
NAVS=""
if [ -d "$R/navigation" ]; then
  NAVS=$(ls "$R/navigation" | sed 's/\.xml$//'); mkdir -p "$R/xml"; mv "$R/navigation"/* "$R/xml/"; rmdir "$R/navigation"
  grep -rlZ '@navigation/' "$R" | xargs -0r sed -i 's#@navigation/#@xml/#g'
fi
dropped=$(find "$R" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9]|[1-9][0-9]{2,})(-.*)?' -printf '%f ')
[ -n "$dropped" ] && echo "android-prep: WARNING app resource dirs dropped (API >= 30, aapt v1): $dropped"
fix_res "$R"

# merged manifest (minimal): app manifest + <activity> elements of library manifests
ACTS=$(for d in "${LIBS[@]}"; do awk '
  !c && /<activity([ \t>]|$)/ { c = 1; b = "" }
  c { b = b $0 "\n"; s = substr(b, index(b, "<activity")); p = index(s, ">")
      if (p && (substr(s, p - 1, 1) == "/" || index(s, "</activity>"))) { printf "%s", b; c = 0 } }' "$d/AndroidManifest.xml"; done)
ACTS=$ACTS awk '/<\/application>/ { print ENVIRON["ACTS"] } { print }' "$BASE/src/main/AndroidManifest.xml" > "$A/AndroidManifest.xml"
APP_PKG=$(pkg_of "$A/AndroidManifest.xml")

# 3. aapt
S=(-S "$R"); for d in "${LIBS[@]}"; do [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && S+=(-S "$d/res"); done
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$A/j"; mkdir -p "$A/j"
"$AAPT" package -f -m -J "$A/j" --output-text-symbols "$A" -M "$A/AndroidManifest.xml" "${S[@]}" "${ASSETS[@]}" \
  --auto-add-overlay -I "$FRAMEWORK_RES" -F "$A/resources.ap_"
for n in $NAVS; do sed -n "s/^int xml $n /int navigation $n /p" "$A/R.txt"; done >> "$A/R.txt"

# 4. R.java
rm -rf "$G"; declare -A SYMS=()
for p in $APP_PKG ${APP_EXTRA_PACKAGES:+${APP_EXTRA_PACKAGES//:/ }}; do SYMS[$p]="$A/R.txt"; done
for d in "${LIBS[@]}"; do
  p=$(pkg_of "$d/AndroidManifest.xml")
  [ -s "$d/R.txt" ] && [ "${SYMS[$p]:-}" != "$A/R.txt" ] && SYMS[$p]="${SYMS[$p]:-} $d/R.txt"
done
for p in "${!SYMS[@]}"; do
  mkdir -p "$G/${p//.//}"
  cat ${SYMS[$p]} | awk -v pkg="$p" -f "$BASE/tools/r-from-txt.awk" "$A/R.txt" - > "$G/${p//.//}/R.java"
done

# 5. Robolectric: where the binary resources and the manifest are
mkdir -p "$T/test-classes/com/android/tools"
{ echo "android_merged_manifest=$A/AndroidManifest.xml"; echo "android_resource_apk=$A/resources.ap_"
  echo "android_custom_package=$APP_PKG"; [ -d "$BASE/src/main/assets" ] && echo "android_merged_assets=$BASE/src/main/assets"
} > "$T/test-classes/com/android/tools/test_config.properties"
# 6. selected sources
SEL=$T/selected-src; rm -rf "$SEL"; mkdir -p "$SEL"
for s in ${APP_SOURCES:-}; do
  root=$BASE/src/main/java; case $s in stubs/*) root=$BASE/stubs; s=${s#stubs/};; esac  # stand-ins: stubs/<package path>
  [ -e "$root/$s" ] || { echo "android-prep: listed source $s does not exist under $root" >&2; exit 1; }
  (cd "$root" && cp -r --parents "$s" "$SEL/")
done
echo "android-prep: ${#LIBS[@]} AARs, ${#SYMS[@]} R classes, $(wc -l < "$A/R.txt") symbols"
