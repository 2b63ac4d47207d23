#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that maven-dependency-plugin copied to target/aars,
# puts their classes where Maven's class paths see them, and runs Debian's aapt once over the app's
# res and every AAR's res: R for each package the sources import, R2 (ButterKnife's copy of R) for the
# packages that use it, and target/resources.ap_, the resource package Robolectric loads.
set -euo pipefail
T=$(realpath -m "${1:-target}")
cd "$(dirname "$0")/.."
AARS=$T/aars
GEN=$T/generated-sources/r
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p $T/classes $T/test-classes $GEN

res_args=()
extra=()
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$AARS/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    # androidx.test AARs come with Robolectric: test class path only
    case $name in androidx.*) out=$T/test-classes ;; *) out=$T/classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qo "$jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; }
    done
    touch "$dir"
  fi
  case $name in androidx.*) continue ;; esac
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# the app's own packages: every package whose R or R2 the sources import, and each module's root package
own=$( (grep -rhoE '^import (com\.[a-z0-9_.]+)\.R2?;' src/main/java | sed -E 's/^import (.*)\.R2?;/\1/';
        ls src/main/java/com/solnevex | sed 's/^/com.solnevex./'; echo com.belvivo.solnevex) | sort -u)
r2=$( (grep -rhoE '^import (com\.[a-z0-9_.]+)\.R2;' src/main/java | sed -E 's/^import (.*)\.R2;/\1/';
       grep -rhoE 'com\.solnevex\.[a-z0-9_.]+\.R2\.' src/main/java | sed -E 's/\.R2\.$//') | sort -u)

pkgs=$(printf '%s\n' $own "${extra[@]}" | grep -vx com.solnevex.apex | sort -u | paste -sd:)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$pkgs" -F $T/resources.ap_

for p in $r2; do
  d=$GEN/${p//.//}
  sed 's/\bclass R\b/class R2/; s/\bR()/R2()/' "$d/R.java" > "$d/R2.java"
done
