#!/usr/bin/env python3
"""What Jetifier does to ARouter in an AndroidX Gradle build, for the Maven build: in the given class files
(arouter-compiler's processor, arouter-api's classes), the support-library names ARouter 1.5.2 uses become
their AndroidX names. Rewrites the class files' UTF-8 constants in place; usage: arouter-jetify.py FILE..."""
import re
import struct
import sys

NAMES = {  # Jetifier's mapping for the support names in arouter-compiler 1.5.2 and arouter-api 1.5.2
    'android/support/v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
    'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/annotation/NonNull': 'androidx/annotation/NonNull',
    'android/support/annotation/Nullable': 'androidx/annotation/Nullable',
    'android/support/annotation/RequiresApi': 'androidx/annotation/RequiresApi',
}
for k, v in list(NAMES.items()):
    NAMES[k.replace('/', '.')] = v.replace('/', '.')
PATTERN = re.compile('(' + '|'.join(re.escape(k) for k in sorted(NAMES, key=len, reverse=True)) + r')(?![\w])')
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack_from('>H', data, 8)[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack_from('>H', data, pos + 1)[0]
            text = data[pos + 3:pos + 3 + n].decode('utf-8', 'surrogatepass')
            new = PATTERN.sub(lambda m: NAMES[m.group(1)], text).encode('utf-8', 'surrogatepass')
            out.append(bytes([1]) + struct.pack('>H', len(new)) + new)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b''.join(out)


for path in sys.argv[1:]:
    with open(path, 'rb') as f:
        data = f.read()
    new = jetify(data)
    if new != data:
        with open(path, 'wb') as f:
            f.write(new)
