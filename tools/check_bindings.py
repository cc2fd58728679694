#!/usr/bin/env python3
"""Dev-time: checks that each layout gives its data-binding class every view it maps:
the root tag, binding_N tags, sViewsWithIds ids and includes. Prints problems only."""
import os, re, sys
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import gen_layouts as g

def main():
    classes = g.load_classes()
    bad = 0
    for q, name, cls in g.mapper_layouts():
        c = classes.get(cls)
        cands = [c] if c is not None and 'abstract class' not in c.text else \
            [k for k in classes.values() if k.sup == cls and k.mapcount() and 'abstract class' not in k.text]
        if not cands:
            continue
        c = cands[0]
        p = os.path.join(g.RES, q, name + '.xml')
        x = open(p).read()
        if 'android:tag="%s/%s_0"' % (q, name) not in x:
            print('%s: no root tag' % p); bad += 1
        t = c.text
        am = re.search(r'Object\[\]\s+(\w+)\s*\)', t)
        arr = am.group(1) if am else 'bindings'
        t = re.sub(r'\b' + arr + r'\[', 'bindings[', t)
        idx = set(int(i) for i in re.findall(r'bindings\[(\d+)\]', t))
        ids = dict((int(i), n) for n, i in re.findall(r'put\(\s*(?:[\w.]*\.)?R\.id\.(\w+)\s*,\s*(\d+)\s*\)', t))
        inc = set(int(i) for grp in re.findall(r'setIncludes\([^;]*?new\s+int\[\]\s*\{([^}]*)\}', t) for i in re.findall(r'\d+', grp))
        for i in sorted(idx - {0}):
            if i in ids:
                ok = re.search(r'@\+id/%s"' % ids[i], x)
            elif 'android:tag="binding_%d"' % i in x:
                ok = True
            else:
                ok = i in inc or re.search(r'<include', x)
            if not ok:
                print('%s: index %d (%s) not found' % (name, i, ids.get(i, 'tag'))); bad += 1
    print('problems:', bad)

if __name__ == '__main__':
    main()
