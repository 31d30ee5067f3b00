#!/usr/bin/env bash
# usage: aar.sh unpack|classes <dir with .aar files> <dest>
#   unpack:  each .aar -> <dest>/<repository-layout path>/ (res/ and AndroidManifest.xml for aapt)
#   classes: classes.jar and libs/*.jar of every .aar merged into <dest>
set -euo pipefail
cmd=$1; src=$2; dest=$3
mkdir -p "$dest"
[ -d "$src" ] || exit 0
while IFS= read -r aar; do
  rel=${aar#"$src"/}
  case $cmd in
    unpack)
      d="$dest/${rel%.aar}"; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$aar")
      # aapt v1 does not read the aapt2 shorthand <id name="x"/>
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      fi ;;
    classes)
      tmp=$(mktemp -d); (cd "$tmp" && jar xf "$aar" classes.jar libs 2>/dev/null || true)
      for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do [ -f "$j" ] && (cd "$dest" && jar xf "$j"); done
      rm -rf "$tmp" ;;
  esac
done < <(find "$src" -name '*.aar' | sort)
rm -f "$dest/META-INF/MANIFEST.MF"
