#!/bin/sh
# Run by Maven in generate-sources (see pom.xml): unpacks the AARs that Maven copied to $1, puts
# their classes into target/classes and runs Debian's aapt over the app's resources and theirs.
# aapt writes R.java for the app and for every library package into $2, and the resource package
# that Robolectric reads, target/playball.ap_ (src/test/resources/com/android/tools/test_config.properties).
set -e
aars=$1
gen=$2
cd "$(dirname "$0")"
rm -rf target/aar-unpacked
mkdir -p target/aar-unpacked target/classes "$gen"
res=""
pkgs=""
for aar in "$aars"/*.aar; do
	dir=target/aar-unpacked/$(basename "$aar" .aar)
	unzip -q -o "$aar" -d "$dir"
	if [ -f "$dir/classes.jar" ]; then
		unzip -q -o "$dir/classes.jar" -d target/classes
	fi
	if [ -d "$dir/res" ]; then
		res="$res -S $dir/res"
	fi
	if [ -s "$dir/R.txt" ]; then
		pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
	fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
	-A stubs/assets -I /usr/share/android-framework-res/framework-res.apk \
	-J "$gen" -F target/playball.ap_ --extra-packages "${pkgs#:}"
