#!/usr/bin/env python3
"""Dev-time: for every R.string.X in src/main/java, the most format args a call site passes.
Prints name<TAB>nargs<TAB>example call."""
import os, re, sys, json
SRC = os.path.join(os.path.dirname(__file__), '..', 'src', 'main', 'java')
pat = re.compile(r'(?<![\w.])(?:[\w.]*\.)?R\.string\.(\w+)')

def args_of(text, open_idx):
    """Split args of the call whose '(' is at open_idx; return (args, close_idx)."""
    depth = 0; args = []; cur = open_idx + 1; i = open_idx
    instr = None
    while i < len(text):
        c = text[i]
        if instr:
            if c == '\\': i += 2; continue
            if c == instr: instr = None
        elif c in '"\'': instr = c
        elif c in '([{': depth += 1
        elif c in ')]}':
            depth -= 1
            if depth == 0:
                args.append(text[cur:i]); return args, i
        elif c == ',' and depth == 1:
            args.append(text[cur:i]); cur = i + 1
        i += 1
    return args, len(text)

def enclosing_open(text, pos):
    depth = 0; i = pos - 1
    while i >= 0:
        c = text[i]
        if c in ')]}': depth += 1
        elif c in '([{':
            if depth == 0: return i if c == '(' else -1
            depth -= 1
        elif c == ';' and depth == 0: return -1
        i -= 1
    return -1

def fname(text, open_idx):
    m = re.search(r'([\w]+)\s*(?:<[^>]*>)?\s*$', text[max(0, open_idx-80):open_idx])
    return m.group(1) if m else ''

res = {}
for root, _, files in os.walk(SRC):
    for f in files:
        if not f.endswith(('.java', '.kt')): continue
        p = os.path.join(root, f)
        t = open(p, encoding='utf-8', errors='replace').read()
        for m in pat.finditer(t):
            name = m.group(1); n = 0; ex = ''
            o = enclosing_open(t, m.start())
            if o >= 0:
                fn = fname(t, o)
                args, close = args_of(t, o)
                if re.match(r'(get(String|Text)|stringResource|getStr\w*|string)$', fn) and args and name in args[0]:
                    n = len(args) - 1
                    ex = t[o-30:close+1]
                    rest = t[close+1:close+12]
                    if n == 0 and re.match(r'\s*\.format\(', rest):
                        o2 = t.index('(', close+1); a2, c2 = args_of(t, o2); n = len(a2); ex = t[o-30:c2+1]
                    elif n == 0:
                        o2 = enclosing_open(t, o - len(fn))
                        if o2 >= 0 and fname(t, o2) == 'format':
                            a2, c2 = args_of(t, o2)
                            for k, a in enumerate(a2):
                                if name in a: n = len(a2) - k - 1; break
                            ex = t[o2-10:c2+1]
            r = res.setdefault(name, [0, '', set()])
            r[2].add(os.path.relpath(p, SRC))
            if n > r[0] or (not r[1] and ex): r[0] = max(n, r[0]); r[1] = ex if n >= r[0] else r[1]
for k in sorted(res):
    print('%s\t%d\t%s' % (k, res[k][0], ' '.join(res[k][1].split())[:200]))
