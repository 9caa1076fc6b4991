#!/usr/bin/env bash
# Developer check: runs one test class with Maven in a private copy of the tree. Usage: build/test.sh NAME TestClass
set -uo pipefail
cd "$(dirname "$0")/.."
W=/tmp/b-$1; mkdir -p "$W"
rsync -a --delete --exclude target --exclude .git ./ "$W/"
cd "$W" && mvn -B -o test -Dtest="$2" -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | grep -vE "^\[INFO\] (Copying|Download)" | tail -${3:-80}
