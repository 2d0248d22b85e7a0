#!/usr/bin/perl
# Rewrites an AAR's res/values*.xml (written for aapt2) into the forms Debian's aapt 1 reads:
# <id name=x/> as <item type="id">, <macro> values inlined where @macro/ names them, fraction dimens as items, android:lStar
# (API 31; aapt.sh gives its index to lStar) left out, and no
# format on android: attributes redeclared in a styleable; layouts' ids
# named before they are declared get @+id.
use strict;
my $res = shift;
my @files = glob("$res/*/*.xml");
my %macro;
for my $f (grep { m{/values[^/]*/[^/]+\.xml$} } @files) {
    open my $in, '<', $f or die; local $/; my $s = <$in>; close $in;
    $macro{$1} = $2 while $s =~ m{<macro name="([^"]+)">([^<]*)</macro>}g;
}
for my $f (@files) {
    open my $in, '<', $f or die; local $/; my $s = <$in>; close $in;
    my $t = $s;
    $t =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    $t =~ s{<macro name="[^"]+">[^<]*</macro>}{}g;
    for (1 .. 3) { $t =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge; }
    $t =~ s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;
    $t =~ s{\s*<attr name="android:lStar"\s*/>}{}g;
    $t =~ s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
    $t =~ s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;
    $t =~ s{"\@id/}{"\@+id/}g if $f =~ m{/layout[^/]*/};
    if ($t ne $s) { open my $out, '>', $f or die; print $out $t; close $out; }
}
