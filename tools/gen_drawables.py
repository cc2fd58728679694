#!/usr/bin/env python3
"""Dev-time: writes a plain placeholder for every R.drawable.X the code names (src/main/res/drawable).
Solid shapes; state drawables (selectors), frame animations and progress drawables where the code
needs those types. Run: python3 tools/gen_drawables.py"""
import os, re, zlib
HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
SRC = os.path.join(ROOT, 'src', 'main', 'java')
OUT = os.path.join(ROOT, 'src', 'main', 'res', 'drawable')
NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'
PALETTE = ['#6F3BF5', '#F04452', '#14B8A6', '#F59E0B', '#3D7BFF', '#8B5CF6', '#10B981', '#EC4899']
NAMED = [('kakao', '#FEE500'), ('fb', '#1877F2'), ('facebook', '#1877F2'), ('twitter', '#1DA1F2'),
         ('instagram', '#E1306C'), ('youtube', '#FF0000'), ('line', None), ('red', '#F04452'),
         ('white', '#FFFFFF'), ('black', '#212121'), ('teal', '#14B8A6'), ('violet', '#8B5CF6'),
         ('main', '#6F3BF5'), ('green', '#10B981'), ('disabled', '#E0E0E0'), ('empty', '#E0E0E0'),
         ('none', '#E0E0E0'), ('off', '#BDBDBD')]
GRAY = {'50': '#FAFAFA', '100': '#F5F5F5', '200': '#EEEEEE', '300': '#E0E0E0', '400': '#BDBDBD',
        '500': '#9E9E9E', '600': '#757575', '700': '#616161', '800': '#424242', '900': '#212121'}

def colour(name):
    m = re.search(r'gray_?(\d+)', name)
    if m and m.group(1) in GRAY: return GRAY[m.group(1)]
    for tok, c in NAMED:
        if c and re.search(r'(^|_)' + tok, name): return c
    return PALETTE[zlib.crc32(name.encode()) % len(PALETTE)]

def shape(c, oval=False, radius=None, size=None, stroke=None):
    s = '<shape %s android:shape="%s">\n' % (NS, 'oval' if oval else 'rectangle')
    s += '    <solid android:color="%s" />\n' % c
    if stroke: s += '    <stroke android:width="1dp" android:color="%s" />\n' % stroke
    if radius: s += '    <corners android:radius="%s" />\n' % radius
    if size: s += '    <size android:width="%s" android:height="%s" />\n' % (size, size)
    return s + '</shape>\n'

def drawable(n):
    if n in ('animated_lock', 'animated_reward_slot'):
        return ('<animation-list %s android:oneshot="false">\n'
                '    <item android:drawable="@drawable/circle_main_500" android:duration="300" />\n'
                '    <item android:drawable="@drawable/circle_white" android:duration="300" />\n'
                '</animation-list>\n' % NS)
    if n.endswith('_selector'):
        on = '#6F3BF5'; off = '#EEEEEE'
        return ('<selector %s>\n'
                '    <item android:state_pressed="true"><shape><solid android:color="#4A1FC4" /><corners android:radius="8dp" /></shape></item>\n'
                '    <item android:state_selected="true"><shape><solid android:color="%s" /><corners android:radius="8dp" /></shape></item>\n'
                '    <item android:state_checked="true"><shape><solid android:color="%s" /><corners android:radius="8dp" /></shape></item>\n'
                '    <item android:state_enabled="false"><shape><solid android:color="#BDBDBD" /><corners android:radius="8dp" /></shape></item>\n'
                '    <item><shape><solid android:color="%s" /><stroke android:width="1dp" android:color="#BDBDBD" /><corners android:radius="8dp" /></shape></item>\n'
                '</selector>\n' % (NS, on, on, off))
    if n.startswith('timer_progress_bar') or n == 'video_reward_progress':
        return ('<layer-list %s>\n'
                '    <item android:id="@android:id/background"><shape><solid android:color="#E0E0E0" /><corners android:radius="4dp" /></shape></item>\n'
                '    <item android:id="@android:id/progress"><clip><shape><solid android:color="#6F3BF5" /><corners android:radius="4dp" /></shape></clip></item>\n'
                '</layer-list>\n' % NS)
    c = colour(n)
    if n.startswith(('circle_', 'oval_')) or 'profile_shadow' in n:
        return shape(c, oval=True, size='24dp')
    if n.startswith(('rounded_box', 'rounded_top_box', 'rcpm_', 'bg_')):
        m = re.search(r'box_(\d+)_', n)
        r = (m.group(1) + 'dp') if m else '8dp'
        if 'line' in n and 'with_solid' not in n:
            return shape('#FFFFFF', radius=r, stroke=c)
        return shape(c, radius=r, stroke='#BDBDBD' if 'line' in n else None)
    if n.endswith('_background'):
        return shape(c, radius='8dp')
    return shape(c, oval=n.startswith(('badge_', 'ic_rank')), radius='4dp', size='24dp')

def main():
    os.makedirs(OUT, exist_ok=True)
    names = set()
    pat = re.compile(r'(?<![\w])(?<!android\.)R\.drawable\.(\w+)')
    for root, _, files in os.walk(SRC):
        for f in files:
            if f.endswith(('.java', '.kt')):
                names |= set(pat.findall(open(os.path.join(root, f), encoding='utf-8', errors='replace').read()))
    names |= {'circle_main_500', 'circle_white', 'placeholder'}  # ic_launcher, ic_tab_*, splash_background: by hand
    for n in sorted(names):
        with open(os.path.join(OUT, n + '.xml'), 'w') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n' + drawable(n))
    print(len(names), 'drawables')

if __name__ == '__main__':
    main()
