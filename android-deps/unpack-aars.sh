#!/bin/bash
# Unpacks every AAR copied to $1/aar-files: its classes.jar and libs/*.jar into $1/classes, the rest (res/, manifest)
# into $1/aars/<groupId>.<artifactId>/; then makes the AAPT2-era res acceptable to aapt v1 (AarResCompat.java).
set -e
target="$1"
if [ -f "$target/aars/.done" ] && [ -z "$(find "$target/aar-files" -newer "$target/aars/.done" -name '*.aar')" ]; then exit 0; fi
rm -rf "$target/aars" && mkdir -p "$target/aars" "$target/classes"
find "$target/aar-files" -name '*.aar' | sort | while read -r aar; do
  rel="${aar#$target/aar-files/}"
  artifact=$(basename "$(dirname "$(dirname "$rel")")")
  group=$(dirname "$(dirname "$(dirname "$rel")")" | tr / .)
  dir="$target/aars/$group.$artifact"
  mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$target/classes" && jar xf "$j"); fi
  done
done
rm -rf "$target/classes/META-INF/"*.SF "$target/classes/META-INF/"*.RSA "$target/classes/META-INF/"*.DSA
java "$(dirname "$0")/AarResCompat.java" "$target/aars"
touch "$target/aars/.done"
