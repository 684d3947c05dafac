package rcs.akbd.imservice.keyboard;

import rcs.akbd.util.Unit;

final class AttrParser {
    static int parseKeyType(String value) {
        int result = 0;
        if (value != null) {
            if (value.equals("char")) {
                result = 1;
            } else if (value.equals("func")) {
                result = 3;
            } else if (value.equals("text")) {
                result = 2;
            } else if (value.equals("repeat")) {
                result = 3;
            } else if (value.equals("repeatAccel")) {
                result = 3;
            } else if (value.equals("minikbd")) {
                result = 3;
            } else if (value.equals("symbols")) {
                result = 3;
            } else if (value.equals("commons")) {
                result = 3;
            }
        }
        return result;
    }

    static boolean parseBoolOrTrue(String value) {
        return value == null ? true : Boolean.parseBoolean(value);
    }

    static boolean parseBoolOrTrueAlt(String value) {
        return value == null ? true : Boolean.parseBoolean(value);
    }

    static boolean parseBoolOrFalse(String value) {
        return value == null ? false : Boolean.parseBoolean(value);
    }

    static int parseIntOrOne(String value) {
        return value == null ? 1 : Integer.parseInt(value);
    }

    static String parseOptionalString(String value) {
        return value == null ? null : value;
    }

    static char parseCharCode(int keyType, String value) {
        char result = '\u0000';
        if (value != null && keyType == 1) {
            String code = value.substring(2);
            if (code.contains("0x")) {
                result = (char) Integer.parseInt(code.substring(2), 16);
            } else if (code.equals("\\n")) {
                result = '\n';
            } else {
                result = code.charAt(0);
            }
        }
        return result;
    }

    static int parseKeyCode(int keyType, String legacy, String value) {
        int result = 0;
        if (legacy != null) {
            if (legacy.equals("repeat")) {
                result = -80;
            } else if (legacy.equals("repeatAccel")) {
                result = -79;
            } else if (legacy.equals("minikbd")) {
                result = -83;
            } else if (legacy.equals("symbols")) {
                result = -82;
            } else if (legacy.equals("commons")) {
                result = -81;
            } else if (value != null && keyType == 3 && value.length() >= 2) {
                String code = value.substring(2);
                if (code.equals("page")) {
                    result = -97;
                } else if (code.equals("shift")) {
                    result = -96;
                } else if (code.equals("backspace")) {
                    result = -95;
                } else if (code.equals("symbol")) {
                    result = -94;
                } else if (code.equals("setting")) {
                    result = -93;
                } else if (code.equals("language")) {
                    result = -92;
                } else if (code.equals("voice")) {
                    result = -91;
                } else if (code.equals("lock")) {
                    result = -89;
                } else if (code.equals("cursor")) {
                    result = -88;
                } else if (code.equals("\\n")) {
                    result = -75;
                }
            }
        }
        return result;
    }

    static String parseText(String value) {
        return value == null ? null : value;
    }

    static String resolveTarget(String value, LayoutNode previousSibling) {
        String result = null;
        if (value != null && previousSibling != null) {
            if (value.equals("#prev")) {
                result = previousSibling.nodeName;
            } else if (value.contains("@")) {
                result = value.substring(value.indexOf("@") + 1);
            }
        }
        return result;
    }

    static int parseAlignFlags(String value) {
        int result = 0;
        if (value == null) {
            result = 3;
        } else {
            String[] parts = value.split("\\|");
            int length = parts.length;
            int i = 0;
            while (i < length) {
                String part = parts[i];
                if (part.equals("left")) {
                    result |= 1;
                } else if (part.equals("top")) {
                    result |= 2;
                } else if (part.equals("right")) {
                    result |= 4;
                } else if (part.equals("bottom")) {
                    result |= 8;
                } else if (part.equals("horizontalCenter")) {
                    result |= 0x10;
                } else if (part.equals("verticalCenter")) {
                    result |= 0x20;
                }
                i++;
            }
        }
        return result;
    }

    static String parseTextValue(int keyType, String value) {
        if (value != null && keyType == 2 && value.length() >= 2) {
            return value.substring(2);
        }
        return null;
    }

    static double parsePercent(String value) {
        return value == null ? 1.0 : Double.parseDouble(value.split("@")[0].replace("%", "")) * 0.009999999776482582;
    }

    static KeyButton[] parseKeyIcons(int minikbdCode, String value) {
        KeyButton[] result = null;
        if (value != null && minikbdCode == -83) {
            // Escaped commas are masked so they survive the split.
            String[] specs = value.replace("\\,", "[<d_o_t>]").split(",");
            int index = 0;
            result = new KeyButton[specs.length];
            int length = specs.length;
            int i = 0;
            while (i < length) {
                String spec = specs[i];
                spec = spec.replace("[<d_o_t>]", ",");
                if (spec.length() >= 3) {
                    if (spec.contains("c:")) {
                        result[index] = new KeyButton();
                        result[index].keyId = "bubbleview_bg_output";
                        result[index].contentType = 1;
                        if (spec.contains("0x")) {
                            result[index].charValue = (char) Integer.parseInt(spec.substring(4), 16);
                            result[index].label = String.valueOf(result[index].charValue);
                        } else {
                            result[index].charValue = spec.charAt(2);
                            result[index].label = String.valueOf(result[index].charValue);
                        }
                    } else if (spec.contains("t:")) {
                        result[index] = new KeyButton();
                        result[index].keyId = "bubbleview_bg_output";
                        result[index].contentType = 2;
                        result[index].text = spec.substring(2);
                        result[index].label = result[index].text;
                    } else if (spec.contains("f:")) {
                        result[index] = new KeyButton();
                        result[index].keyId = "bubbleview_bg_output";
                        result[index].contentType = 3;
                        String code = spec.substring(2);
                        if (code.equals("setting")) {
                            result[index].functionCode = -93;
                            result[index].iconName = "bubbleview_ic_setting";
                        } else if (code.equals("voice")) {
                            result[index].functionCode = -91;
                            result[index].iconName = "bubbleview_ic_voice";
                        } else if (code.equals("size")) {
                            result[index].functionCode = -90;
                            result[index].iconName = "bubbleview_ic_size";
                        }
                    }
                }
                index++;
                i++;
            }
        }
        return result;
    }

    static String parseAfterAt(String value) {
        return value != null && value.contains("@") ? value.substring(value.indexOf("@") + 1) : null;
    }

    static String parseNameOrNone(String value) {
        return value == null ? "None name" : value;
    }

    static boolean parseFlagOff(String value) {
        return value == null ? false : Boolean.parseBoolean(value);
    }

    static double parseDpValue(String value) {
        return value == null ? 0.0 : Double.parseDouble(value.replace("dp", ""));
    }

    static String parseRawString(String value) {
        return value;
    }

    static boolean parseEnabledFlag(String value) {
        return value == null ? false : Boolean.parseBoolean(value);
    }

    static boolean parseHiddenFlag(String value) {
        return value == null ? false : Boolean.parseBoolean(value);
    }

    static int parseNonNegativeInt(String value) {
        return value != null && Integer.parseInt(value) >= 0 ? Integer.parseInt(value) : 0;
    }

    static int parseNonNegativeCount(String value) {
        return value != null && Integer.parseInt(value) >= 0 ? Integer.parseInt(value) : 0;
    }

    static String parseRawText(String value) {
        return value;
    }

    static int parseModifierState(String value) {
        int result = 0;
        if (value != null) {
            if (value.equals("all")) {
                result = -1;
            } else if (value.equals("shift")) {
                result = 1;
            } else if (value.equals("capslock")) {
                result = 2;
            } else if (value.equals("page1")) {
                result = 0;
            } else if (value.equals("page2")) {
                result = 3;
            } else if (value.equals("page3")) {
                result = 4;
            } else if (value.equals("page4")) {
                result = 5;
            }
        }
        return result;
    }

    static int parseLinkType(String value) {
        int result = -1;
        if (value != null) {
            if (value.equals("url")) {
                result = 1;
            } else if (value.equals("email")) {
                result = 2;
            }
        }
        return result;
    }

    static int parseInt(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }

    static int parseAlignFlagsAlt(String value) {
        int result = 0;
        if (value != null) {
            String[] parts = value.split("\\|");
            int length = parts.length;
            int i = 0;
            while (i < length) {
                String part = parts[i];
                if (part.equals("left")) {
                    result |= 1;
                } else if (part.equals("top")) {
                    result |= 2;
                } else if (part.equals("right")) {
                    result |= 4;
                } else if (part.equals("bottom")) {
                    result |= 8;
                } else if (part.equals("horizontalCenter")) {
                    result |= 0x10;
                } else if (part.equals("verticalCenter")) {
                    result |= 0x20;
                }
                i++;
            }
        }
        return result;
    }

    static int parseSpToPx(String value) {
        return value == null ? -1 : Unit.dpToPx(Integer.parseInt(value
                .replace("sp", "").replace("dp", "")));
    }

    static String parseOptionalText(String value) {
        return value == null ? null : value;
    }

    static String parseKeyboardBgOrDefault(String value) {
        return value == null ? "inputview_bg_output" : value;
    }

    static String parseNullableText(String value) {
        return value == null ? null : value;
    }

    static float parseFloatDp(String value) {
        return value == null ? -1.0F : Float.parseFloat(value.replace("dp", ""));
    }

    static int parseKeyTypeShort(String value) {
        int result = 0;
        if (value != null) {
            if (value.equals("char")) {
                result = 1;
            } else if (value.equals("func")) {
                result = 3;
            } else if (value.equals("text")) {
                result = 2;
            }
        }
        return result;
    }

    static char parseCharValue(String value) {
        char result = '\u0000';
        if (value != null) {
            if (value.contains("0x")) {
                result = (char) Integer.parseInt(value.substring(2), 16);
            } else if (value.equals(" ")) {
                result = ' ';
            } else if (value.equals("\\,")) {
                result = ',';
            } else if (value.equals("\\n")) {
                result = '\n';
            } else {
                result = value.charAt(0);
            }
        }
        return result;
    }

    static int parseSpecialKeyCode(String value) {
        int result = 0;
        if (value != null) {
            if (value.equals("page")) {
                result = -97;
            } else if (value.equals("shift")) {
                result = -96;
            } else if (value.equals("backspace")) {
                result = -95;
            } else if (value.equals("symbol")) {
                result = -94;
            } else if (value.equals("setting")) {
                result = -93;
            } else if (value.equals("language")) {
                result = -92;
            } else if (value.equals("voice")) {
                result = -91;
            } else if (value.equals("lock")) {
                result = -89;
            } else if (value.equals("cursor")) {
                result = -88;
            } else if (value.equals(" ")) {
                result = -74;
            } else if (value.equals("\\n")) {
                result = -75;
            }
        }
        return result;
    }

    static String parseRawValue(String value) {
        return value;
    }
}
