#!/usr/bin/env python3
"""Dev-time generator of src/main/res/values/*.xml from the R references in src/main/java.
Run: python3 tools/gen_values.py   (rewrites values/strings.xml, strings_server.xml, colors.xml,
dimens.xml, arrays.xml, attrs.xml). Hand-written values files (themes.xml, ...) are not touched."""
import os, re, subprocess, sys
from xml.sax.saxutils import escape
HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
SRC = os.path.join(ROOT, 'src', 'main', 'java')
RES = os.path.join(ROOT, 'src', 'main', 'res')
VAL = os.path.join(RES, 'values')
SERVER = 'http://127.0.0.1:18080/'

def refs():
    out = {}
    pat = re.compile(r'(?<![\w])(?<!android\.)R\.(\w+)\.(\w+)')
    for root, _, files in os.walk(SRC):
        for f in files:
            if f.endswith(('.java', '.kt')):
                t = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
                for m in pat.finditer(t):
                    out.setdefault(m.group(1), set()).add(m.group(2))
    return out

SERVER_STRINGS = {
    'hellobot_server_url': SERVER,
    'hellobot_mock_server_url': SERVER,
    'hellobot_web_url': SERVER + 'web/',
    'hellobot_global_config': SERVER + 'config/global.json',
    'hellobot_promotion_url': SERVER + 'web/promotion/',
    'hellobot_matching_server_url': SERVER + 'matching/',
    'hellobot_scheme': 'hellobot',
    'hellobot_dynamic_link_domain_url': 'https://links.example',
    'host_dynamic_link_url': 'links.example',
    'hellobot_ofl_fallback_url': SERVER + 'web/',
    'hellobot_ios_bundle_id': 'com.evnetra.hellobot',
    'hellobot_app_store_id': '0000000000',
    'path_offerwall_vellezo': 'vellezo',
    'param_key_campaign': 'campaign', 'param_key_chatbot': 'chatbot', 'param_key_click_key': 'click_key',
    'param_key_fixed_menu': 'fixed_menu', 'param_key_host': 'host', 'param_key_redirect_url': 'redirect_url',
    'param_key_shared_link_url': 'shared_link_url', 'param_key_title': 'title',
    'param_value_fixed_menu': 'fixed_menu=%1$s', 'param_value_redirect_url': 'redirect_url=%1$s',
    'param_value_title': 'title=%1$s',
    'preference_name': 'hellobot_preferences', 'preference_version': 'preference_version',
    'preference_date_format': "yyyy-MM-dd'T'HH:mm:ss",
    'database_date_format': 'yyyy-MM-dd HH:mm:ss',
    'buzznative_placement_id': 'test-placement',
}
# Deep-link hosts: each equals its DeepLinkTarget title (lower case; DeepLinkUtils lowercases).
HOSTS = ['home', 'friends', 'chat', 'heart', 'search', 'matching', 'packages', 'fixed_menu',
         'fixed_menus', 'email_confirm', 'profile', 'categories', 'web', 'my_rank',
         'training_offerwall', 'chatroom', 'offerwall', 'gift_skill', 'exhibition', 'promotion',
         'relation', 'more']
for h in HOSTS:
    SERVER_STRINGS['host_' + h] = h

SPECIAL = {
    'app_name': 'Hellobot',
    'birthday_list_screen_date_format': 'yyyy.MM.dd',
    'birthday_popup_label_dateofbirth_date_format': 'yyyy.MM.dd',
    'birthday_popup_label_timeofbirth_date_format': 'HH:mm',
    'chat_message_date_format': 'yyyy.MM.dd',
    'chat_message_time_format': 'a h:mm',
    'chatroom_screen_label_last_date_format': 'MM.dd',
    'chatroom_screen_label_last_time_format': 'a h:mm',
    'chatroom_screen_label_last_year_format': 'yyyy.MM.dd',
    'chatroom_screen_label_message_date_format': 'yyyy.MM.dd EEEE',
    'chatroom_screen_label_time_format': 'a h:mm',
    'common_filename_date_format': 'yyyyMMdd_HHmmss',
    'common_filename_chat_saved_image': '%1$shellobot_%2$s_%3$s.%4$s',
    'common_filename_chat_saved_image_need_extension': '%1$shellobot_%2$s_%3$s.%4$s',
    'common_filename_chat_saved_video_need_extension': '%1$shellobot_video_%2$s_%3$s.%4$s',
    'common_filename_chat_screenshot': '%1$sscreenshot_%2$s_%3$s.png',
    'common_company_contact_number': '000-0000-0000',
    'common_mail_address_support': 'support@hellobot.example',
    'common_image_detail_transition': 'image_detail_transition',
    'common_push_optin_json': '{"disallow":"Not now","guide":"You can change this in Settings.","data":['
        '{"type":"Night","title":"Night notifications","description":"Get messages at night too.","allow":"Allow"},'
        '{"type":"OnBoarding","title":"Notifications","description":"Get news from your chatbots.","allow":"Allow"},'
        '{"type":"SignUp","title":"Notifications","description":"Get news after signing up.","allow":"Allow"},'
        '{"type":"FortuneOfToday","title":"Fortune of today","description":"Get your fortune every day.","allow":"Allow"},'
        '{"type":"OpenSkillDescription","title":"Notifications","description":"Get news about this skill.","allow":"Allow"}]}',
    'common_label_ok': 'OK', 'label_ok': 'OK', 'common_label_cancel': 'Cancel', 'label_cancel': 'Cancel',
    'common_label_yes': 'Yes', 'common_label_no': 'No', 'common_label_close': 'Close',
    'dialog_button_positive_yes': 'Yes', 'dialog_button_negative_no': 'No',
    'dialog_button_negative_close': 'Close',
}
DROP = {'screen', 'popup', 'label', 'title', 'description', 'toast', 'button', 'common', 'server',
        'dialog', 'icon', 'point'}

def humanize(name, nargs):
    words = [w for w in name.split('_') if w]
    core = [w for w in words if w.lower() not in DROP] or words
    text = ' '.join(core)
    text = text[:1].upper() + text[1:]
    if nargs:
        text += ': ' + ' '.join('%%%d$s' % (i + 1) for i in range(nargs))
    return text

def xml_text(s):
    s = escape(s)
    s = s.replace('\\', '\\\\').replace("'", "\\'").replace('"', '\\"')
    if s[:1] in ('@', '?'):
        s = '\\' + s
    return s

def write(fname, body):
    with open(os.path.join(VAL, fname), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by tools/gen_values.py -->\n<resources>\n')
        f.write(body)
        f.write('</resources>\n')

def string_args():
    out = subprocess.run([sys.executable, os.path.join(HERE, 'scan_strings.py')], capture_output=True, text=True).stdout
    r = {}
    for line in out.splitlines():
        p = line.split('\t')
        r[p[0]] = int(p[1])
    return r

COLORS = {
    'white': '#FFFFFF', 'transparent': '#00000000', 'red': '#F04452', 'red_400': '#F4606C',
    'purple': '#7B4BFF', 'violet_blue': '#4B3BFF', 'colorAccent': '#7B4BFF',
    'colorPrimary': '#6F3BF5', 'colorPrimaryDark': '#4A1FC4',
    'main_200': '#C9B5FF', 'main_400': '#8F66FF', 'main_500': '#6F3BF5',
    'gray_50': '#FAFAFA', 'gray_100': '#F5F5F5', 'gray_200': '#EEEEEE', 'gray_300': '#E0E0E0',
    'gray_400': '#BDBDBD', 'gray_500': '#9E9E9E', 'gray_600': '#757575', 'gray_700': '#616161',
    'gray_800': '#424242', 'gray_900': '#212121', 'black': '#000000',
    'defaultBackground': '#FFFFFF', 'btn_enabled_text': '#FFFFFF', 'btn_disabled_text': '#9E9E9E',
    'btn_enabled_background': '#6F3BF5', 'btn_disabled_background': '#E0E0E0',
    'event_empty_ticket': '#BDBDBD', 'facebook_text': '#1877F2', 'kakao_text': '#3C1E1E',
    'twitter_text': '#1DA1F2', 'share_text_more': '#616161', 'heart_gauge_icon_gray': '#BDBDBD',
    'link_highlight': '#3D7BFF', 'offerwall_theme_default_color': '#6F3BF5',
    'push_allow_night_description': '#BDBDBD', 'push_allow_night_light_bg': '#2B2B3A',
    'push_allow_night_text': '#FFFFFF', 'kakao': '#FEE500', 'facebook': '#1877F2', 'twitter': '#1DA1F2',
    'teal': '#14B8A6', 'violet': '#8B5CF6',
}

def dimen_value(n):
    if 'text_size' in n or n.endswith('_text') or 'font' in n: return '14sp'
    m = re.search(r'(?:margin|padding)_(\d+)$', n) or re.search(r'_(\d+)_margin$', n)
    if m: return m.group(1) + 'dp'
    if 'radius' in n: return '8dp'
    if 'height' in n: return '48dp'
    if 'width' in n: return '160dp'
    if 'size' in n: return '40dp'
    if 'margin' in n or 'padding' in n or 'spacing' in n: return '16dp'
    if 'overlapped' in n: return '24dp'
    if 'number' in n: return '1dp'
    return '16dp'

ARRAYS = {
    'chat_dialog_item_list': ['Delete chatroom', 'Delete all messages'],
    'chatroom_popup_label_exit_room': ['Exit chatroom', 'Delete all messages'],
    'matching_again_dialog_item_list': ['Leave chat'],
    'matching_popup_close_room': ['Close chat'],
    'matching_searching_screen_tip_list': ['Say hello first.', 'Be kind to each other.', 'Matching takes a moment.'],
    'training_guide_popup_description_guide': ['Teach your chatbot a word.', 'Check what it learned.', 'Train it every day.'],
}

def main():
    os.makedirs(VAL, exist_ok=True)
    r = refs()
    args = string_args()
    names = sorted(set(r.get('string', ())) | {'app_name'} | set(SERVER_STRINGS))
    srv, ui = [], []
    for n in names:
        if n in SERVER_STRINGS:
            srv.append('    <string name="%s" translatable="false">%s</string>\n' % (n, xml_text(SERVER_STRINGS[n])))
        elif n.startswith('key_'):
            ui.append('    <string name="%s" translatable="false">%s</string>\n' % (n, n))
        elif n.startswith(('admob_', 'ad_unit')):
            ui.append('    <string name="%s" translatable="false">test-%s</string>\n' % (n, n.replace('_', '-')))
        else:
            # X_point highlights part of X: its text is X's text without the arguments (a prefix)
            v = SPECIAL.get(n) or humanize(n, 0 if n.endswith('_point') else args.get(n, 0))
            fmt = ' formatted="false"' if n == 'common_push_optin_json' else ''
            ui.append('    <string name="%s"%s>%s</string>\n' % (n, fmt, xml_text(v)))
    write('strings_server.xml', ''.join(srv))
    write('strings.xml', ''.join(ui))
    cols = sorted(set(r.get('color', ())) | set(COLORS))
    write('colors.xml', ''.join('    <color name="%s">%s</color>\n' % (c, COLORS.get(c, '#9E9E9E')) for c in cols))
    write('dimens.xml', ''.join('    <dimen name="%s">%s</dimen>\n' % (d, dimen_value(d)) for d in sorted(r.get('dimen', ()))))
    body = ''
    for a in sorted(r.get('array', ())):
        body += '    <string-array name="%s">\n' % a
        for it in ARRAYS.get(a, ['One', 'Two']):
            body += '        <item>%s</item>\n' % xml_text(it)
        body += '    </string-array>\n'
    write('arrays.xml', body)

if __name__ == '__main__':
    main()
