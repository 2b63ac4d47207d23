#!/usr/bin/env bash
# Build step (generate-sources): builds stubs/native/simplelame.c, the native side of SimpleLame handed on
# to Debian's libmp3lame, into <outdir>/native/libsimplelame.so (surefire's java.library.path).
# Needs gcc and libmp3lame-dev; no architecture flags, so it builds for the machine's own (x86 or Arm).
set -euo pipefail
T=$(realpath -m "${1:-target}")
cd "$(dirname "$0")/.."
JDK=${JAVA_HOME:-}
[ -f "$JDK/include/jni.h" ] || JDK=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
command -v gcc >/dev/null || { echo "gcc missing: apt-get install -y gcc libmp3lame-dev" >&2; exit 1; }
[ -f /usr/include/lame/lame.h ] || { echo "lame.h missing: apt-get install -y libmp3lame-dev" >&2; exit 1; }
mkdir -p "$T/native"
SO=$T/native/libsimplelame.so
if [ ! -f "$SO" ] || [ stubs/native/simplelame.c -nt "$SO" ]; then
  gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" \
    -o "$SO" stubs/native/simplelame.c -lmp3lame
fi
