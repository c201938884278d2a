#!/bin/bash
# Copies the sources that build into target/staged-src: every .kt/.java under 002_full/src/main/java and
# 001_torlavo/src/main/java and stubs/android/src/main/java except the paths listed in build-excludes.txt (repo-relative; a line ending in / names a
# folder). Lines starting with # are comments. Also forces the Dagger/Hilt pass to recompile.
set -e
module="$(cd "$(dirname "$0")" && pwd)"
repo="$(dirname "$module")"
out="$module/target/staged-src"
rm -rf "$out" "$module/target/maven-status/maven-compiler-plugin/compile/dagger-pass"
mkdir -p "$out"
cd "$repo"
for root in 002_full/src/main/java 001_torlavo/src/main/java stubs/android/src/main/java; do
  find "$root" -type f \( -name '*.kt' -o -name '*.java' \)
done | awk -v excludes="$module/build-excludes.txt" '
  BEGIN { while ((getline line < excludes) > 0) { sub(/[ \t\r]+$/, "", line); if (line != "" && line !~ /^#/) ex[++n] = line } }
  { for (i = 1; i <= n; i++) {
      e = ex[i]
      if ($0 == e || (substr(e, length(e)) == "/" && index($0, e) == 1)) next
    }
    print }' | while read -r f; do
  rel="${f#*/src/main/java/}"
  mkdir -p "$out/$(dirname "$rel")"
  cp -p "$f" "$out/$rel"
done
# A Hilt aggregated-deps record joins only with the module or entry point it names.
for marker in "$out"/hilt_aggregated_deps/*.java; do
  [ -f "$marker" ] || continue
  top=$(sed -n 's/.*\(modules\|entryPoints\) = "\([^"]*\)".*/\2/p' "$marker" | sed 's#\.#/#g; s#\(/[A-Z][A-Za-z0-9_]*\)/.*#\1#')
  if [ ! -f "$out/$top.java" ] && [ ! -f "$out/$top.kt" ]; then rm "$marker"; fi
done
echo "stage-sources: $(find "$out" -type f | wc -l) source files staged"
