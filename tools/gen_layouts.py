#!/usr/bin/env python3
"""Dev-time generator of src/main/res/layout*/ from the binding classes in src/main/java.

For each data-binding class (an *Impl-style class calling mapBindings) it writes the layout its
mapper entry (com/evnetra/hellobot/DataBinderMapperImpl) or its base class's R.layout names, with
the views the binding reads: bindings[i] views in sViewsWithIds get their id; other bound views get
android:tag="binding_i"; the root gets android:tag="layout/<name>_0" (or "layout-<q>/<name>_0");
sIncludes entries become <include>s. ViewBinding classes (findChildViewById) give views with ids.
Layouts that only other code inflates get the ids that code looks up.
Hand-written layouts listed in KEEP are not overwritten.
Run: python3 tools/gen_layouts.py  (prints a report of what it could not place)."""
import os, re, sys, collections

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
SRC = os.path.join(ROOT, 'src', 'main', 'java')
RES = os.path.join(ROOT, 'src', 'main', 'res')
BIND_DIRS = ['app/databinding', 'com/evnetra/hellobot/databinding', 'app/app/databinding']
MAPPER = 'com/evnetra/hellobot/DataBinderMapperImpl.java'
KEEP_FILE = os.path.join(HERE, 'layouts-by-hand.txt')

SUPPORT = {
    'android.support.constraint.ConstraintLayout': 'androidx.constraintlayout.widget.ConstraintLayout',
    'android.support.constraint.Guideline': 'androidx.constraintlayout.widget.Guideline',
    'android.support.v7.widget.RecyclerView': 'androidx.recyclerview.widget.RecyclerView',
    'android.support.v7.widget.CardView': 'androidx.cardview.widget.CardView',
    'android.support.v7.widget.Toolbar': 'androidx.appcompat.widget.Toolbar',
    'android.support.v7.widget.SwitchCompat': 'androidx.appcompat.widget.SwitchCompat',
    'android.support.v4.view.ViewPager': 'androidx.viewpager.widget.ViewPager',
    'android.support.v4.widget.NestedScrollView': 'androidx.core.widget.NestedScrollView',
    'android.support.v4.widget.SwipeRefreshLayout': 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout',
    'android.support.v4.widget.DrawerLayout': 'androidx.drawerlayout.widget.DrawerLayout',
    'android.support.design.widget.CoordinatorLayout': 'androidx.coordinatorlayout.widget.CoordinatorLayout',
    'android.support.design.widget.AppBarLayout': 'com.google.android.material.appbar.AppBarLayout',
    'android.support.design.widget.CollapsingToolbarLayout': 'com.google.android.material.appbar.CollapsingToolbarLayout',
    'android.support.design.widget.TabLayout': 'com.google.android.material.tabs.TabLayout',
    'android.support.design.widget.TextInputLayout': 'com.google.android.material.textfield.TextInputLayout',
    'android.support.design.widget.TextInputEditText': 'com.google.android.material.textfield.TextInputEditText',
    'android.support.design.widget.BottomNavigationView': 'com.google.android.material.bottomnavigation.BottomNavigationView',
    'android.support.design.widget.FloatingActionButton': 'com.google.android.material.floatingactionbutton.FloatingActionButton',
    'android.support.design.widget.BottomSheetDialog': 'com.google.android.material.bottomsheet.BottomSheetDialog',
}
# simple names the inflater resolves itself (android.widget, android.webkit, android.view)
PLAIN = set('''TextView ImageView Button ImageButton EditText LinearLayout FrameLayout RelativeLayout
ProgressBar ScrollView HorizontalScrollView CheckBox RadioButton RadioGroup Switch Space RatingBar
SeekBar DatePicker TimePicker NumberPicker Spinner ListView GridView WebView View ViewStub
TextureView SurfaceView ToggleButton CheckedTextView TableLayout TableRow VideoView
AutoCompleteTextView ViewFlipper ViewAnimator ViewSwitcher TextSwitcher ImageSwitcher
CalendarView Chronometer GridLayout SearchView TabHost TabWidget'''.split())
KNOWN_PKG = {  # simple name -> FQN when a file uses a name without importing it
    'ConstraintLayout': 'androidx.constraintlayout.widget.ConstraintLayout',
    'Guideline': 'androidx.constraintlayout.widget.Guideline',
    'RecyclerView': 'androidx.recyclerview.widget.RecyclerView',
    'CardView': 'androidx.cardview.widget.CardView',
    'CoordinatorLayout': 'androidx.coordinatorlayout.widget.CoordinatorLayout',
    'NestedScrollView': 'androidx.core.widget.NestedScrollView',
    'ViewPager': 'androidx.viewpager.widget.ViewPager',
    'ViewPager2': 'androidx.viewpager2.widget.ViewPager2',
    'FragmentContainerView': 'androidx.fragment.app.FragmentContainerView',
    'ComposeView': 'androidx.compose.ui.platform.ComposeView',
    'TabLayout': 'com.google.android.material.tabs.TabLayout',
    'AppBarLayout': 'com.google.android.material.appbar.AppBarLayout',
    'CollapsingToolbarLayout': 'com.google.android.material.appbar.CollapsingToolbarLayout',
    'TextInputLayout': 'com.google.android.material.textfield.TextInputLayout',
    'BottomNavigationView': 'com.google.android.material.bottomnavigation.BottomNavigationView',
    'ShapeableImageView': 'com.google.android.material.imageview.ShapeableImageView',
    'CircleImageView': 'de.hdodenhof.circleimageview.CircleImageView',
    'LottieAnimationView': 'com.airbnb.lottie.LottieAnimationView',
    'Toolbar': 'androidx.appcompat.widget.Toolbar',
}
MAPPER_CLASS_LAYOUT = {}
ABSTRACT_VIEWS = {'ViewGroup': 'FrameLayout', 'AdapterView': 'ListView', 'AbsListView': 'ListView',
                  'CompoundButton': 'CheckBox', 'AbsSeekBar': 'SeekBar'}
MATCH_BOTH = ('RecyclerView', 'ViewPager', 'ViewPager2', 'FragmentContainerView', 'WebView',
              'SwipeRefreshLayout', 'LeafySwipeRefresh', 'NestedScrollView', 'ScrollView')

def read(p):
    return open(p, encoding='utf-8', errors='replace').read()

def strip_comments(t):
    t = re.sub(r'/\*.*?\*/', lambda m: '\n' * m.group(0).count('\n'), t, flags=re.S)
    return re.sub(r'//[^\n]*', '', t)

def args_of(text, open_idx):
    depth = 0; args = []; cur = open_idx + 1; i = open_idx; instr = None
    while i < len(text):
        c = text[i]
        if instr:
            if c == '\\': i += 2; continue
            if c == instr: instr = None
        elif c == '"': instr = c
        elif c in '([{': depth += 1
        elif c in ')]}':
            depth -= 1
            if depth == 0:
                args.append(text[cur:i].strip()); return args
        elif c == ',' and depth == 1:
            args.append(text[cur:i].strip()); cur = i + 1
        i += 1
    return args

def snake(name):
    s = re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', name)
    return s.lower()

class Cls:
    def __init__(self, path):
        self.path = path
        raw = read(path)
        self.text = t = strip_comments(raw)
        m = re.search(r'^package\s+([\w.]+)', t, re.M)
        self.pkg = m.group(1) if m else ''
        m = re.search(r'\bclass\s+(\w+)(?:\s+extends\s+([\w.]+))?(?:\s+implements\s+([\w., ]+))?', t)
        self.name = m.group(1) if m else os.path.basename(path).split('.')[0]
        self.sup = (m.group(2) or '').split('.')[-1] if m else ''
        self.viewbinding = bool(m and m.group(3) and re.search(r'ViewBinding|\ba_2\b|RootBinding', m.group(3))) or \
            'findChildViewById' in t or bool(re.search(r'\(\s*\w+\s*,\s*(?:id|R\.id\.\w+)\s*\)', t) and 'Object[]' not in t)
        self.imports = {}
        for im in re.findall(r'^import\s+([\w.]+)\s*;', t, re.M):
            self.imports[im.split('.')[-1]] = im
        self.layouts = re.findall(r'(?:inflate\w*|bind)\s*\([^;]*?R\.layout\.(\w+)', t) or \
            ([] if 'setIncludes' in t else re.findall(r'R\.layout\.(\w+)', t))
        self.fields = re.findall(r'public\s+final\s+([\w.]+)\s+(\w+)\s*;', t)
        # constructor parameter names of the protected/public base constructor -> field names
        self.ctor_params = []
        m = re.search(r'(?:protected|public)\s+' + self.name + r'\s*\(', t)
        if m and not self.mapcount():
            ps = args_of(t, m.end() - 1)
            assign = dict((b, a) for a, b in re.findall(r'this\.(\w+)\s*=\s*(\w+)\s*;', t))
            names = [p.split()[-1] for p in ps if p]
            self.ctor_params = [assign.get(n, n) for n in names[3:]]

    def mapcount(self):
        return bool(re.search(r'\b\d+\s*,\s*[\w.]*(?:[Ii]ncludes|INCLUDES)\w*\s*,\s*[\w.]*(?:[Ii]ds|IDS)\w*\s*\)', self.text)) or \
            bool(re.search(r'Object\[\]\s+\w+\s*\)', self.text))

    def resolve(self, typ, other=None):
        typ = typ.strip()
        if typ in SUPPORT: return SUPPORT[typ]
        if '.' in typ:
            return SUPPORT.get(typ, typ)
        for c in (self, other):
            if c and typ in c.imports:
                return SUPPORT.get(c.imports[typ], c.imports[typ])
        if typ in PLAIN: return typ
        if typ in KNOWN_PKG: return KNOWN_PKG[typ]
        return None

def load_classes():
    classes = {}
    for d in BIND_DIRS:
        for root, _, files in os.walk(os.path.join(SRC, d)):
            for f in files:
                if f.endswith('.java'):
                    c = Cls(os.path.join(root, f))
                    classes.setdefault(c.name, c)
    return classes

def mapper_layouts():
    t = read(os.path.join(SRC, MAPPER))
    out = []
    for q, name, cls in re.findall(r'"(layout(?:-[\w-]+)?)/(\w+)_0"\.equals\(tag\)\)\s*\{\s*return\s+new\s+([\w.]+)\(', t):
        out.append((q, name, cls.split('.')[-1]))
    return out

class View:
    def __init__(self, idx, typ):
        self.idx = idx; self.typ = typ; self.id = None; self.tag = None
        self.include = None; self.children = []; self.field = None; self.stub = False

ALL_LAYOUT_REFS = set()
def guess_layout(short):
    n = snake(re.sub(r'Binding\d*$', '', short))
    return n if n in ALL_LAYOUT_REFS else None

def plan_databinding(c, classes, layout, qual, report):
    t = c.text
    am = re.search(r'Object\[\]\s+(\w+)\s*\)', t)
    arr = am.group(1) if am else 'bindings'
    t = re.sub(r'\b' + arr + r'\[', 'bindings[', t)
    base = classes.get(c.sup)
    views = {}
    def get(i):
        if i not in views: views[i] = View(i, None)
        return views[i]
    # casts
    for typ, i in re.findall(r'\(\s*([A-Za-z_][\w.]*)\s*\)\s*bindings\[(\d+)\]', t):
        v = get(int(i))
        if v.typ is None: v.typ = typ
    for i in re.findall(r'bindings\[(\d+)\]', t):
        get(int(i))
    # field names from the super(...) call
    m = re.search(r'\bsuper\s*\(', t)
    if m and base is not None:
        sargs = args_of(t, m.end() - 1)[3:]
        for k, a in enumerate(sargs):
            mm = re.search(r'bindings\[(\d+)\]', a)
            if mm and k < len(base.ctor_params):
                get(int(mm.group(1))).field = base.ctor_params[k]
            if mm and 'ViewStubProxy' in a:
                get(int(mm.group(1))).stub = True
    ids = dict((int(i), n) for n, i in re.findall(r'put\(\s*(?:[\w.]*\.)?R\.id\.(\w+)\s*,\s*(\d+)\s*\)', t))
    for i, n in ids.items():
        get(i).id = n
    includes = []
    for pidx, names, idxs, lays in re.findall(
            r'setIncludes\(\s*(\d+)\s*,\s*new\s+String\[\]\s*\{([^}]*)\}\s*,\s*new\s+int\[\]\s*\{([^}]*)\}\s*,\s*new\s+int\[\]\s*\{([^}]*)\}', t):
        ns = re.findall(r'"(\w+)"', names)
        ix = [int(x) for x in re.findall(r'\d+', idxs)]
        ls = re.findall(r'R\.layout\.(\w+)', lays)
        for n, i, l in zip(ns, ix, ls):
            v = get(i); v.include = l; includes.append((int(pidx), i))
    # resolve types; binding-typed casts without setIncludes are includes found by id
    for i, v in views.items():
        if v.include: continue
        typ = v.typ or 'View'
        short = typ.split('.')[-1]
        if short.endswith('Binding') or re.search(r'Binding\d*$', short):
            inc = classes.get(short)
            lay = None
            if inc is not None:
                lay = (inc.layouts or [None])[0]
                if lay is None and inc.sup in classes:
                    lay = (classes[inc.sup].layouts or [None])[0]
            lay = lay or MAPPER_CLASS_LAYOUT.get(short) or guess_layout(short)
            if lay:
                v.include = lay
                includes.append((0, i))
            else:
                report.append('%s: include type %s has no layout' % (c.name, short))
                v.typ = 'View'
            continue
        r = c.resolve(typ, base)
        if r is None:
            report.append('%s: unresolved view type %s (index %d) -> View' % (c.name, typ, i))
            r = 'View'
        if short == 'ViewStub' or v.stub: r = 'ViewStub'
        v.typ = r
    # ids and tags
    for i, v in views.items():
        if i == 0:
            continue
        if v.include:
            if v.id is None and v.field: v.id = snake(v.field)
            continue
        if i in ids:
            continue
        v.tag = 'binding_%d' % i
        if v.field and v.id is None:
            v.id = snake(v.field)
    if 0 not in views:
        rt = None
        if base is not None:
            mm = re.search(r'class\s+\w+[^{]*\{', base.text)
        views[0] = View(0, 'FrameLayout')
        report.append('%s: no bindings[0]; root FrameLayout' % c.name)
    root = views[0]
    root.tag = '%s/%s_0' % (qual, layout)
    root.id = ids.get(0)
    parents = dict((i, p) for p, i in includes)
    return root, views, parents

def plan_viewbinding(c, classes, layout, report):
    t = c.text
    views = {}
    k = 1
    for m in re.finditer(r'\b\w+\s*=\s*(?:[\w.]*\.)?R\.id\.(\w+)\s*;\s*(?:final\s+)?([\w.]+)\s+(\w+)\s*=\s*(.{0,200}?);', t, re.S):
        rid, typ, var, expr = m.groups()
        mm = re.search(r'\(\(?\s*([\w.]+)\s*\)\s*(?:ViewBindings\.)?findChildViewById', expr) or \
            re.search(r'findChildViewById\s*<\s*([\w.]+)\s*>', expr)
        vt = mm.group(1) if mm else typ
        v = View(k, None); k += 1
        v.id = rid
        if vt == 'View' and re.search(r'(\w+Binding\d*)\.bind\(\s*' + var, t):
            inc = re.search(r'(\w+Binding\d*)\.bind\(\s*' + var, t).group(1)
            ic = classes.get(inc)
            lay = ic and ((ic.layouts or [None])[0] or (classes.get(ic.sup) and (classes[ic.sup].layouts or [None])[0]))
            lay = lay or MAPPER_CLASS_LAYOUT.get(inc) or guess_layout(inc)
            if lay:
                v.include = lay
        if not v.include:
            r = c.resolve(vt)
            if r is None:
                report.append('%s: unresolved view type %s -> View' % (c.name, vt)); r = 'View'
            v.typ = r
        views[k] = v
    seen = set(v.id for v in views.values())
    for typ, rid in re.findall(r'\(\s*([\w.]+)\s*\)\s*[\w.]*\(\s*\w+\s*,\s*R\.id\.(\w+)\s*\)', t) + \
            re.findall(r'\(\s*([\w.]+)\s*\)\s*\w+\.findViewById\(\s*R\.id\.(\w+)\s*\)', t):
        if rid in seen: continue
        seen.add(rid)
        v = View(k, c.resolve(typ) or 'View'); k += 1
        v.id = rid
        views[k] = v
    mm = re.search(r'new\s+' + c.name + r'\s*\(\s*\(\s*([\w.]+)\s*\)\s*(?:rootView|view|root)\b', t)
    rt = c.resolve(mm.group(1)) if mm else None
    root = View(0, rt or 'FrameLayout')
    views[0] = root
    return root, views, {}

ITEMISH = re.compile(r'(item|row|header|footer|button|badge|label|tag|toolbar|card|cell|divider|line|tab_|_tab|timer|view$|chip|bar$|info|count)')

def is_group(typ):
    s = typ.split('.')[-1]
    return bool(re.search(r'(Layout|Group|ScrollView|CardView|Toolbar|AppBarLayout|Refresh|NestedScrollableHost|ViewPager$|DrawerLayout|NativeAdView|RadioGroup|ViewFlipper|ViewAnimator|FrameLayout)$', s)) \
        and s not in ('TextInputLayout_',)

def single_child(typ):
    s = typ.split('.')[-1]
    return s in ('ScrollView', 'NestedScrollView', 'HorizontalScrollView', 'CardView', 'SwipeRefreshLayout',
                 'LeafySwipeRefresh', 'NestedScrollableHost', 'TextInputLayout')

def render(root, views, parents, layout):
    """Returns XML text."""
    children = collections.defaultdict(list)
    order = sorted(i for i in views if i != 0)
    rtyp = root.typ
    short = lambda v: (v.typ or '').split('.')[-1]
    # toolbar / tab inside AppBarLayout
    appbar = [i for i in order if short(views[i]) == 'AppBarLayout']
    collapsing = [i for i in order if short(views[i]) == 'CollapsingToolbarLayout']
    for i in order:
        p = parents.get(i, 0)
        s = short(views[i])
        if p == 0 and appbar and s in ('Toolbar', 'TabLayout', 'CollapsingToolbarLayout'):
            p = appbar[0]
        if p == 0 and collapsing and s == 'Toolbar':
            p = collapsing[0]
        if p != 0 and p not in views: p = 0
        children[p].append(i)
    wrap = single_child(rtyp) and len(children[0]) > 1 or (not is_group(rtyp) and children[0])
    lines = ['<?xml version="1.0" encoding="utf-8"?>']
    item = bool(ITEMISH.search(layout)) and not layout.startswith(('activity_', 'fragment_'))
    cl = rtyp.endswith('ConstraintLayout')
    rl = rtyp.split('.')[-1] == 'RelativeLayout'

    def attrs(v, top, parent_typ, prev_id):
        a = []
        s = short(v) if not v.include else ''
        if top:
            a.append('xmlns:android="http://schemas.android.com/apk/res/android"')
            if cl or any(short(x).endswith('ConstraintLayout') for x in views.values()) or True:
                a.append('xmlns:app="http://schemas.android.com/apk/res-auto"')
        if v.id: a.append('android:id="@+id/%s"' % v.id)
        if top:
            a.append('android:layout_width="match_parent"')
            a.append('android:layout_height="%s"' % ('wrap_content' if item and not wrap_needed_full(v) else 'match_parent'))
        else:
            big = s in MATCH_BOTH or s.endswith(('ViewPager', 'Container', 'ContainerView', 'WebView'))
            a.append('android:layout_width="%s"' % ('match_parent' if big or s in ('View',) or is_group(v.typ or '') or v.include else 'wrap_content'))
            pt = parent_typ.split('.')[-1]
            a.append('android:layout_height="%s"' % (('0dp' if pt == 'ConstraintLayout' else 'match_parent') if big and layout_is_screen() else 'wrap_content'))
            if pt == 'ConstraintLayout' and big and layout_is_screen():
                a.append('app:layout_constraintBottom_toBottomOf="parent"')
            if pt == 'ConstraintLayout':
                if prev_id:
                    a.append('app:layout_constraintTop_toBottomOf="@id/%s"' % prev_id)
                else:
                    a.append('app:layout_constraintTop_toTopOf="parent"')
                a.append('app:layout_constraintStart_toStartOf="parent"')
            elif pt == 'RelativeLayout' and prev_id:
                a.append('android:layout_below="@id/%s"' % prev_id)
            elif pt == 'CoordinatorLayout' and s in MATCH_BOTH and appbar:
                a.append('app:layout_behavior="@string/appbar_scrolling_view_behavior"')
        if s == 'View' and not v.include and not top:
            a = [x if not x.startswith('android:layout_height=') else 'android:layout_height="1dp"' for x in a]
        if s == 'Guideline':
            a.append('android:orientation="horizontal"')
        if (s in ('LinearLayout', 'RadioGroup') or (top and s == 'LinearLayout')):
            a.append('android:orientation="vertical"')
        if s == 'ViewStub' and not v.include:
            a.append('android:layout="@layout/%s"' % stub_layout(v, layout))
        if v.tag: a.append('android:tag="%s"' % v.tag)
        return a

    def layout_is_screen():
        return layout.startswith(('activity_', 'fragment_', 'dialog_')) or not item

    def wrap_needed_full(v):
        return False

    def emit(i, depth, parent_typ, prev_id, top=False):
        v = views[i]
        ind = '    ' * depth
        if v.include and not top:
            a = ['layout="@layout/%s"' % v.include]
            if v.id: a.append('android:id="@+id/%s"' % v.id)
            pt = parent_typ.split('.')[-1]
            a.append('android:layout_width="match_parent"')
            a.append('android:layout_height="wrap_content"')
            if pt == 'ConstraintLayout':
                a.append('app:layout_constraintTop_toBottomOf="@id/%s"' % prev_id if prev_id else 'app:layout_constraintTop_toTopOf="parent"')
            lines.append(ind + '<include ' + ('\n' + ind + '    ').join(a) + ' />')
            return
        tag = re.sub(r"^android\.(widget|view|webkit)\.(?=[A-Z])", "", v.typ)
        tag = ABSTRACT_VIEWS.get(tag, tag)
        a = attrs(v, top, parent_typ, prev_id)
        kids = children.get(i, [])
        if top and wrap:
            kids_xml = kids; kids = []
        if not kids and not (top and wrap):
            lines.append(ind + '<%s\n%s    %s />' % (tag, ind, ('\n' + ind + '    ').join(a)))
            return
        lines.append(ind + '<%s\n%s    %s>' % (tag, ind, ('\n' + ind + '    ').join(a)))
        if top and wrap:
            lines.append(ind + '    <LinearLayout\n' + ind + '        android:layout_width="match_parent"\n'
                         + ind + '        android:layout_height="wrap_content"\n' + ind + '        android:orientation="vertical">')
            p = None
            for k in kids_xml:
                emit(k, depth + 2, 'LinearLayout', p)
            lines.append(ind + '    </LinearLayout>')
        else:
            p = None
            for k in kids:
                emit(k, depth + 1, tag, p)
                if views[k].id: p = views[k].id
        lines.append(ind + '</%s>' % tag)

    emit(0, 0, '', None, top=True)
    return '\n'.join(lines) + '\n'

STUBS = {}
def stub_layout(v, layout):
    """A ViewStub's layout: viewstub_<what> named by its id (stub_birthday_name -> viewstub_birthday_name)."""
    if v.id:
        m = re.match(r'stub_(\w+)$', v.id)
        if m:
            for cand in ('viewstub_' + m.group(1), 'viewstub_birthday_selectable' if m.group(1) in ('birthday_gender', 'birthday_relation') else ''):
                if cand in ALL_LAYOUT_REFS:
                    return cand
    return STUBS.get((layout, v.idx), 'empty_stub')

def ids_in(t, imports):
    """R.id lookups in a source text, with the view type its cast or declaration names."""
    found = {}
    for m in re.finditer(r'R\.id\.(\w+)', t):
        rid = m.group(1)
        seg = t[max(0, m.start() - 120):m.end() + 60]
        typ = None
        for pat in (r'\(\s*\(?\s*([A-Z][\w.]*)\s*\)\s*[\w.]*findViewById\(\s*R\.id\.' + rid + r'\b',
                    r'findViewById\s*<\s*([A-Z][\w.]*)\s*>\s*\(\s*R\.id\.' + rid + r'\b',
                    r':\s*([A-Z][\w.]*)\??\s*=\s*[\w.?]*findViewById\w*\(\s*R\.id\.' + rid + r'\b',
                    r'R\.id\.' + rid + r'\s*\)\s*as\??\s*([A-Z][\w.]*)'):
            mm = re.search(pat, seg)
            if mm: typ = mm.group(1); break
        if typ:
            typ = SUPPORT.get(imports.get(typ, typ), imports.get(typ, typ))
            if '.' not in typ and typ not in PLAIN:
                typ = KNOWN_PKG.get(typ, typ)
            if '.' not in typ and typ not in PLAIN:
                typ = 'View'
        if rid not in found or (found[rid] in (None, 'View') and typ):
            found[rid] = typ
    return found

def other_layouts(bound, report):
    """Layouts that non-binding code inflates: ids that code (and the view holders it builds)
    looks up, with the types it casts to."""
    want = collections.defaultdict(dict)
    bind_paths = tuple(os.path.join(SRC, d) for d in BIND_DIRS)
    srcs = {}
    for root, _, files in os.walk(SRC):
        if root.startswith(bind_paths): continue
        for f in files:
            if f.endswith(('.java', '.kt')):
                srcs[os.path.join(root, f)] = strip_comments(read(os.path.join(root, f)))
    holders = {}  # class name -> ids, for files that look ids up but inflate nothing
    for p, t in srcs.items():
        if 'R.id.' in t and 'R.layout.' not in t and 'findViewById' in t:
            imports = dict((im.split('.')[-1], im) for im in re.findall(r'^import\s+([\w.]+)', t, re.M))
            holders[os.path.basename(p).split('.')[0]] = ids_in(t, imports)
    for p, t in srcs.items():
        lays = [l for l in set(re.findall(r'(?<![\w])R\.layout\.(\w+)', t)) if l not in bound]
        if not lays: continue
        imports = dict((im.split('.')[-1], im) for im in re.findall(r'^import\s+([\w.]+)', t, re.M))
        found = ids_in(t, imports)
        for h, hid in holders.items():
            if re.search(r'\b' + h + r'\s*\(', t):
                for rid, typ in hid.items():
                    if rid not in found or found[rid] in (None, 'View'):
                        found[rid] = typ
        for l in lays:
            for rid, typ in found.items():
                if rid not in want[l] or want[l][rid] in (None, 'View'):
                    want[l][rid] = typ
    return want

def write_layout(qual, name, xml, keep):
    if '%s/%s' % (qual, name) in keep:
        return
    d = os.path.join(RES, qual)
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, name + '.xml'), 'w') as f:
        f.write(xml)

def users_base(layout, classes):
    """The abstract binding class that code inflating R.layout.<layout> declares (one only)."""
    found = set()
    bind_paths = tuple(os.path.join(SRC, d) for d in BIND_DIRS)
    for r, _, files in os.walk(SRC):
        if r.startswith(bind_paths): continue
        for f in files:
            if not f.endswith(('.java', '.kt')) or f == 'DataBinderMapperImpl.java': continue
            t = read(os.path.join(r, f))
            if 'R.layout.' + layout not in t: continue
            for n in re.findall(r'\b(\w+Binding\d*)\b', t):
                c = classes.get(n)
                if c is not None and 'abstract class' in c.text:
                    found.add(n)
    return sorted(found) if len(found) == 1 else []

def write_ids():
    """values/ids.xml: every R.id the code names that no layout or menu defines."""
    defined = set()
    for r, _, files in os.walk(RES):
        for f in files:
            if f.endswith('.xml') and f != 'ids.xml':
                defined |= set(re.findall(r'@\+id/(\w+)', read(os.path.join(r, f))))
    used = set()
    for r, _, files in os.walk(SRC):
        for f in files:
            if f.endswith(('.java', '.kt')):
                used |= set(re.findall(r'(?<![\w])(?<!android\.)R\.id\.(\w+)', read(os.path.join(r, f))))
    with open(os.path.join(RES, 'values', 'ids.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by tools/gen_layouts.py: ids the code names that no layout defines -->\n<resources>\n')
        for n in sorted(used - defined):
            f.write('    <item type="id" name="%s" />\n' % n)
        f.write('</resources>\n')

def main():
    keep = set()
    if os.path.exists(KEEP_FILE):
        keep = set(l.strip() for l in read(KEEP_FILE).splitlines() if l.strip() and not l.startswith('#'))
    classes = load_classes()
    for r, _, files in os.walk(SRC):
        for f in files:
            if f.endswith(('.java', '.kt')):
                ALL_LAYOUT_REFS.update(re.findall(r'(?<![\w])R\.layout\.(\w+)', read(os.path.join(r, f))))
    report = []
    targets = {}  # (qual, layout) -> class name
    concrete = collections.defaultdict(list)
    abstract = collections.defaultdict(list)
    def lay_of(c):
        if c.layouts: return c.layouts[0]
        b = classes.get(c.sup)
        return b.layouts[0] if b is not None and b.layouts else None
    for c in classes.values():
        l = lay_of(c)
        if not l: continue
        if c.viewbinding or (c.mapcount() and 'abstract class' not in c.text):
            concrete[l].append(c.name)
        elif 'abstract class' in c.text:
            abstract[l].append(c.name)
    used = set()
    for q, name, cls in mapper_layouts():
        c = classes.get(cls)
        if c is not None and 'abstract class' not in c.text and (c.mapcount() or c.viewbinding):
            targets[(q, name)] = cls
        else:
            subs = [k for k in concrete.get(name, []) if classes[k].sup == cls] or \
                   [k.name for k in classes.values() if k.sup == cls and k.mapcount() and 'abstract class' not in k.text] or \
                   [k for k in concrete.get(name, []) if k not in used]
            if subs:
                targets[(q, name)] = subs[0]
                if c is None: report.append('mapper class %s for %s missing; used %s' % (cls, name, subs[0]))
            else:
                base = [k for k in abstract.get(name, [])] or users_base(name, classes)
                targets[(q, name)] = ('ABSTRACT', base[0] if base else cls)
                report.append('no concrete binding for %s (mapper %s, base %s): ids from base fields' % (name, cls, base))
        used.add(targets[(q, name)] if isinstance(targets[(q, name)], str) else '')
    MAPPER_CLASS_LAYOUT.update(dict((cls, name) for q, name, cls in mapper_layouts()))
    covered = set(n for q, n in targets)
    for l, cs in concrete.items():
        if l in covered:
            extra = [k for k in cs if k not in used]
            if extra: report.append('also inflating %s: %s (layout follows %s)' % (l, ' '.join(extra), targets.get(('layout', l))))
            continue
        targets[('layout', l)] = cs[0]
        if len(cs) > 1: report.append('several classes inflate %s: %s (used %s)' % (l, ' '.join(cs), cs[0]))
    written = set()
    for (q, name), cname in sorted(targets.items()):
        if isinstance(cname, tuple):
            b = classes.get(cname[1])
            views = {0: View(0, 'FrameLayout')}
            if b is not None:
                k = 1
                for typ, f in b.fields:
                    r = b.resolve(typ)
                    if r is None or r.endswith('Binding'):
                        continue
                    if f.startswith('root') and views[0].id is None and is_group(r):
                        views[0].typ = r; views[0].id = snake(f); continue
                    v = View(k, r); v.id = snake(f); views[k] = v; k += 1
            views[0].tag = '%s/%s_0' % (q, name)
            write_layout(q, name, render(views[0], views, {}, name), keep)
            written.add(name)
            continue
        c = classes.get(cname)
        if c is None:
            report.append('mapper class %s for %s missing' % (cname, name)); continue
        if c.viewbinding and not c.mapcount():
            root, views, parents = plan_viewbinding(c, classes, name, report)
        else:
            root, views, parents = plan_databinding(c, classes, name, q, report)
        # ViewBinding-style classes inflating the same layout: their ids too
        have_ids = set(v.id for v in views.values() if v.id)
        nxt = max(views) + 1
        for other in concrete.get(name, []):
            oc = classes[other]
            if other == cname or not oc.viewbinding: continue
            _, ov, _ = plan_viewbinding(oc, classes, name, [])
            for v in ov.values():
                if v.idx != 0 and v.id and v.id not in have_ids and root.typ and is_group(root.typ):
                    v.idx = nxt; v.tag = None; views[nxt] = v; nxt += 1; have_ids.add(v.id)
                    report.append('%s: added id %s for %s' % (name, v.id, other))
        write_layout(q, name, render(root, views, parents, name), keep)
        written.add(name)
    # layouts named by includes/stubs but not written yet, and layouts other code inflates
    want = other_layouts(written, report)
    allrefs = set()
    for r, _, files in os.walk(SRC):
        for f in files:
            if f.endswith(('.java', '.kt')):
                allrefs |= set(re.findall(r'(?<![\w])R\.layout\.(\w+)', read(os.path.join(r, f))))
    for name in sorted(allrefs - written):
        w = want.get(name, {})
        views = {0: View(0, 'LinearLayout')}
        k = 1
        for rid, typ in sorted(w.items()):
            if rid == '__files__': continue
            v = View(k, typ or 'View'); v.id = rid; views[k] = v; k += 1
        write_layout('layout', name, render(views[0], views, {}, name), keep)
        written.add(name)
    write_layout('layout', 'empty_stub', render(View(0, 'FrameLayout'), {0: View(0, 'FrameLayout')}, {}, 'empty_stub'), keep)
    write_ids()
    NOISE = {'inflate', 'mapBindings', 'safeUnbox', 'library', 'executeBindingsOn', 'adapters', 'items',
             'selected', 'content', 'headerBinding', 'itemModel'}
    with open(os.path.join(HERE, 'missing-bindings.tsv'), 'w') as f:
        f.write('# binding class the tree lacks\tlayout it likely inflates\tid\tview type guessed from callers\n')
        for name, fields in sorted(missing_bindings().items()):
            lay = MAPPER_CLASS_LAYOUT.get(name) or snake(re.sub(r'Binding\d*$', '', name))
            known = lay in ALL_LAYOUT_REFS
            for fld, typ in sorted(fields.items()):
                if fld in NOISE: continue
                f.write('%s\t%s%s\t%s\t%s\n' % (name, lay, '' if known else ' (new)', snake(fld), typ))
    print('\n'.join(report))
    print('layouts:', len(written), file=sys.stderr)


# ---- binding classes that callers import but the tree lacks: their callers' field names ----
BINDING_MEMBERS = set('''root lifecycleOwner executePendingBindings setVariable invalidateAll unbind
setLifecycleOwner hasPendingBindings addOnRebindCallback removeOnRebindCallback getRoot apply run let
also viewModel vm item model handler listener callback position isChecked javaClass'''.split())

def guess_type(field):
    f = field.lower()
    rules = [(('recycler', 'list', 'rv'), 'androidx.recyclerview.widget.RecyclerView'),
             (('refresh',), 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout'),
             (('pager',), 'androidx.viewpager2.widget.ViewPager2'),
             (('tablayout', 'tabs'), 'com.google.android.material.tabs.TabLayout'),
             (('toolbar',), 'androidx.appcompat.widget.Toolbar'),
             (('webview', 'web'), 'WebView'),
             (('edit', 'input', 'et'), 'EditText'),
             (('progress', 'loading'), 'ProgressBar'),
             (('check',), 'CheckBox'), (('switch', 'toggle'), 'androidx.appcompat.widget.SwitchCompat'),
             (('button', 'btn'), 'Button'),
             (('image', 'icon', 'iv', 'img', 'thumbnail', 'avatar', 'badge'), 'ImageView'),
             (('text', 'title', 'label', 'tv', 'name', 'desc', 'count', 'message', 'date', 'time', 'price'), 'TextView'),
             (('compose',), 'androidx.compose.ui.platform.ComposeView'),
             (('layout', 'container', 'view', 'group', 'frame', 'box', 'panel', 'section', 'area', 'holder', 'space'), 'FrameLayout')]
    for keys, t in rules:
        for k in keys:
            if f.endswith(k) or re.search(r'(^|[a-z])' + k.capitalize(), field) or f.startswith(k):
                return t
    return 'View'

def missing_bindings():
    have = set()
    files = []
    for r, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                have.add(f.split('.')[0]); files.append(os.path.join(r, f))
    texts = dict((p, strip_comments(read(p))) for p in files)
    miss = {}
    for p, t in texts.items():
        for full, name in re.findall(r'^import\s+([\w.]*databinding\.(\w+Binding\d*))\s*;?\s*$', t, re.M):
            if name not in have and not full.startswith(('androidx.', 'android.')):
                miss.setdefault(name, set()).add(p)
    out = {}
    for name, ps in miss.items():
        fields = {}
        users = [p for p, t in texts.items() if re.search(r'\b' + name + r'\b', t)]
        for p in users:
            t = texts[p]
            for f in re.findall(r'\b\w*[bB]inding\??\.(\w+)', t):
                if f in BINDING_MEMBERS or f.startswith(('set', 'get', 'on', 'm')) and f[len(f.rstrip('abcdefghijklmnopqrstuvwxyz')):] == '' or not f[0].islower():
                    continue
                if f in BINDING_MEMBERS or re.match(r'(set|get|is)[A-Z]', f):
                    continue
                fields[f] = guess_type(f)
        out[name] = fields
    return out

if __name__ == '__main__':
    main()
