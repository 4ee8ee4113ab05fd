#!/usr/bin/env bash
# Run by exec-maven-plugin in the generate-sources phase (see pom.xml). Plain Maven puts no AAR on
# a class path, so this script, fed the AAR lists that maven-dependency-plugin:build-classpath wrote:
#   1. unpacks every AAR into target/aar/unpacked/NNN-<artifactId>-<version>/ (NNN = Maven's order)
#   2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (compile/runtime AARs)
#      or target/test-classes (test-only AARs, e.g. androidx.test:monitor from Robolectric)
#   3. runs Debian's aapt (aapt1) once over the app res + every AAR res/ (as overlays, app first)
#      against Debian's API-29 framework-res.apk, producing
#        target/generated-sources/aapt/**/R.java  (app package + each AAR package that has resources)
#        target/resources.ap_                      (binary manifest, resources.arsc, res/, assets/)
#      Robolectric finds the .ap_ through com/android/tools/test_config.properties (a filtered test
#      resource, see src/test/resources).
#
# Usage: android-prepare.sh <target dir> <main aar list> <all aar list> <AndroidManifest.xml>
#                           <res dirs a:b> <assets dir> [drop-api30+-res: true|false] [own packages a:b]
set -euo pipefail

target=$1 main_list=$2 all_list=$3 manifest=$4 app_res=$5 app_assets=$6 drop_v30_plus=${7:-false} own_pkgs=${8:-}
framework_res=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
aapt=${AAPT:-aapt}

command -v "$aapt" >/dev/null || { echo "android-prepare: '$aapt' not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework_res" ] || { echo "android-prepare: $framework_res missing: apt-get install -y android-framework-res" >&2; exit 1; }

aar_root=$target/aar/unpacked
gen=$target/generated-sources/aapt
gen_tmp=$target/aar/r-java
classes=$target/classes
test_classes=$target/test-classes
assets=$target/merged-assets
apk=$target/resources.ap_
stamp=$target/aar/aars.stamp

# A changed AAR set (e.g. a version bump) must not leave the old version's classes behind.
if ! cat "$main_list" "$all_list" 2>/dev/null | cmp -s - "$stamp"; then
  rm -rf "$classes" "$test_classes"
fi
rm -rf "$aar_root" "$gen_tmp" "$assets" "$apk"
mkdir -p "$aar_root" "$gen" "$gen_tmp" "$classes" "$test_classes" "$assets"

unzip_to() { # <zip> <dest dir>
  if command -v unzip >/dev/null; then
    unzip -q -o "$1" -d "$2"
  else
    mkdir -p "$2" && (cd "$2" && jar xf "$1")
  fi
}

# aapt2 conveniences that aapt1 rejects, rewritten in place in a res/ copy (line numbers kept):
#  - the <id name=".."/> shorthand                 -> <item type="id" name=".."/>
#  - format= on an android: attr in a styleable    -> dropped (aapt1 reads it as a redefinition)
#  - a percentage <dimen> (material 1.6.0)         -> <item type="dimen" format="fraction">
aapt1_compat() { # <res dir>
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    {} +
}

# build-classpath writes one line of ':'-separated paths, in Maven's resolution order.
read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }

mapfile -t main_aars < <(read_list "$main_list")
mapfile -t all_aars < <(read_list "$all_list")

declare -A is_main=()
for a in "${main_aars[@]}"; do is_main[$a]=1; done

# The app's res/ goes first (highest priority); aapt1 reads a compat-rewritten copy of it.
app_res_copy=$target/aar/app-res
rm -rf "$app_res_copy"
mkdir -p "$app_res_copy"
IFS=: read -ra app_res_dirs <<< "$app_res"   # the app's res dirs, ':'-separated
for d in "${app_res_dirs[@]}"; do [ -d "$d" ] && cp -R "$d/." "$app_res_copy/"; done
aapt1_compat "$app_res_copy"
res_args=(-S "$app_res_copy")
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
declare -A seen_pkg=([$app_pkg]=1)
extra_pkgs=()
[ -n "$own_pkgs" ] && IFS=: read -ra extra_pkgs <<< "$own_pkgs"
n=0
for aar in "${all_aars[@]}"; do
  n=$((n + 1))
  dir=$aar_root/$(printf '%03d' "$n")-$(basename "$aar" .aar)
  unzip_to "$aar" "$dir"
  dest=$test_classes
  [ -n "${is_main[$aar]:-}" ] && dest=$classes
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip_to "$jar" "$dest"
  done
  [ -n "${is_main[$aar]:-}" ] || continue        # test-only AARs: classes only
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    if [ "$drop_v30_plus" = true ]; then
      # Optional, off by default: resource dirs qualified -v30 and up may name API-30+ framework
      # resources (e.g. material 1.6.0 values-v31 -> @android:color/system_neutral1_1000) that the
      # API-29 framework-res lacks. Dropping them makes Robolectric use the unqualified fallbacks.
      find "$dir/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    fi
    aapt1_compat "$dir/res"
    res_args+=(-S "$dir/res")
  fi
  if [ -d "$dir/assets" ]; then cp -R -n "$dir/assets/." "$assets/"; fi
  # An R class is needed for each library package that has resources (its code reads its R fields).
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -z "${seen_pkg[$pkg]:-}" ] && { [ ! -f "$dir/R.txt" ] || [ -s "$dir/R.txt" ]; }; then
    seen_pkg[$pkg]=1
    extra_pkgs+=("$pkg")
  fi
done
# Never let a jar's module descriptor or multi-release tree turn target/classes into a module.
rm -rf "$classes/module-info.class" "$classes/META-INF/versions" \
       "$test_classes/module-info.class" "$test_classes/META-INF/versions"

if [ -d "$app_assets" ]; then cp -R "$app_assets/." "$assets/"; fi   # app assets win

# aapt2 accepts a reference to an id that the same layout only declares further down with @+id/;
# aapt1 does not (material 1.4.0 layouts do this). Declaring every @+id/ of the app and the AARs
# up front, in an extra values file given as the lowest-priority resource dir, fixes that.
ids_res=$target/aar/ids-res
mkdir -p "$ids_res/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for ((i = 1; i < ${#res_args[@]}; i += 2)); do grep -rhoE '@\+id/[A-Za-z0-9_]+' "${res_args[$i]}" || true; done \
    | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$ids_res/values/aapt1_ids.xml"
res_args+=(-S "$ids_res")

extra=$(IFS=:; echo "${extra_pkgs[*]}")
echo "android-prepare: ${#all_aars[@]} AARs (${#main_aars[@]} main), $(( ${#res_args[@]} / 2 )) res dirs, R for $app_pkg + ${#extra_pkgs[@]} library packages"
# Multiple -S: the first one given wins; --auto-add-overlay lets the later (library) dirs add
# resources. -m -J writes <package dir>/R.java for the app and each --extra-packages package.
"$aapt" package -f --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$framework_res" "${res_args[@]}" -A "$assets" \
  -m -J "$gen_tmp" ${extra:+--extra-packages "$extra"} --output-text-symbols "$target/aar" \
  -F "$apk"

# Replace an R.java only when its text changed, so that an unchanged build compiles nothing.
(cd "$gen_tmp" && find . -name '*.java') | while read -r f; do
  cmp -s "$gen_tmp/$f" "$gen/$f" || { mkdir -p "$(dirname "$gen/$f")"; cp "$gen_tmp/$f" "$gen/$f"; }
done
(cd "$gen" && find . -name '*.java') | while read -r f; do
  [ -f "$gen_tmp/$f" ] || rm -f "$gen/$f"
done
cat "$main_list" "$all_list" > "$stamp"
