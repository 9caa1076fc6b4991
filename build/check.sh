#!/usr/bin/env bash
# Developer check (no Maven): makes R into a private folder and compiles every Java source with
# javac, printing the errors. Run `mvn -o generate-sources` once first. Usage: build/check.sh NAME [grep-filter]
set -uo pipefail
cd "$(dirname "$0")/.."
W=/tmp/check-${1:-me}; rm -rf "$W"; mkdir -p "$W/gen" "$W/out"
RES=(-S src/main/res); PKGS=com.heshi.waimaibiz
for d in target/aar/*/; do
  case "$d" in *monitor*|*robolectric*|*junit*) continue;; esac
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && PKGS="$PKGS:$p"
done
aapt package -f -m --auto-add-overlay -J "$W/gen" -M src/main/AndroidManifest.xml "${RES[@]}" \
  --extra-packages "$PKGS" -I /usr/share/android-framework-res/framework-res.apk -F "$W/res.ap_" || exit 1
find src/main/java stubs/src "$W/gen" -name '*.java' > "$W/files" 2>/dev/null
javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 5000 -d "$W/out" -cp "target/classes:$(cat target/cp.txt)" @"$W/files" 2> "$W/errors"
grep -E '^(src|stubs)/.*error:' "$W/errors" | grep -E "${2:-.}" | sort | uniq | head -200
echo "errors total: $(grep -c 'error:' "$W/errors")"
