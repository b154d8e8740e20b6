/*
 * Holds a three-level phrase tree and answers menu and phrase lookups over it. The tree is a list
 * of maps from a group name to a list of maps from a category name to a list of ImeValue phrases.
 * The static initializer builds a built-in tree and wraps it as DEFAULT with version 0.
 * getGameClassify and getSecondaryList(GameClassify) turn group and category names into
 * GameClassify and Category objects. getValues(Category) then uses the category's parent key and
 * its own key to find the phrases and wrap them as Sentence objects. Every lookup scans the tree
 * in list order and returns an empty list when content is null.
 */
package com.yy.ime;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@DontProguardClass
public class RemoteDataSource {
    /**
     * The built-in tree. It is declared before the static block, so the list already exists when
     * the block adds to it. DEFAULT.content refers to this same list object, so a change made
     * through either name is seen through the other.
     */
    public static List<Map<String, List<Map<String, List<ImeValue>>>>> PLACEHOLDER = new ArrayList<>();

    /** Built-in phrase data with version 0, used until newer data is available. */
    public static RemoteDataSource DEFAULT;
    /**
     * The decimal text of the long passed to the constructor. getVersion and isUpdated parse it
     * back to a number.
     */
    public final String version;
    /**
     * Not final and may be null. Every lookup checks for null first and then returns
     * Collections.emptyList(), which is immutable.
     */
    public List<Map<String, List<Map<String, List<ImeValue>>>>> content;

    static {
        // Each top-level map gets one entry, a group name mapped to that group's category list. So
        // the list position of the map sets the group's position in getGameClassify and
        // getPrimaryList.
        Map<String, List<Map<String, List<ImeValue>>>> map = new HashMap<>(1);
        map.put("王者荣耀", getFirstMenu());

        Map<String, List<Map<String, List<ImeValue>>>> map1 = new HashMap<>(1);
        map1.put("吃鸡", getSecondMenu());

        Map<String, List<Map<String, List<ImeValue>>>> map2 = new HashMap<>(1);
        map2.put("穿越火线", getThirdMenu());

        // map3 is left empty. It adds a fourth element to PLACEHOLDER but no group, so DEFAULT
        // yields three GameClassify entries from four maps.
        Map<String, List<Map<String, List<ImeValue>>>> map3 = new HashMap<>(1);
        PLACEHOLDER.add(map);
        PLACEHOLDER.add(map1);
        PLACEHOLDER.add(map2);
        PLACEHOLDER.add(map3);

        // Runs after PLACEHOLDER is filled. Version 0 makes DEFAULT.isUpdated() return false
        // whatever its content.
        DEFAULT = new RemoteDataSource(0L, PLACEHOLDER);
    }

    /**
     * Keeps the given list reference as is rather than copying it.
     */
    public RemoteDataSource(long version, List<Map<String, List<Map<String, List<ImeValue>>>>> content) {
        this.version = String.valueOf(version);
        this.content = content;
    }

    /**
     * Builds five categories, each a single-entry map holding one phrase list. Their order in the
     * result is the order getSecondaryList reports.
     */
    private static List<Map<String, List<ImeValue>>> getFirstMenu() {
        List<Map<String, List<ImeValue>>> result;
        List<ImeValue> list;
        Map<String, List<ImeValue>> map;
        Map<String, List<ImeValue>> map1;
        Map<String, List<ImeValue>> map2;
        Map<String, List<ImeValue>> map3;
        Map<String, List<ImeValue>> map4;
        {
            // list is pointed at a new ArrayList in each block, so every map keeps its own list.
            // Clearing and reusing one list would empty the categories already stored.
            list = new ArrayList<>(16);
            list.add(new ImeValue(0L, "还好你没赶上团战，要不然我们铁定团灭"));
            list.add(new ImeValue(0L, "你脑子被猪拱了吗？"));
            list.add(new ImeValue(0L, "就你这智商去玩俄罗斯方块吧"));
            list.add(new ImeValue(0L, "你信佛吗？为什么不杀人。"));
            list.add(new ImeValue(0L, "打团的时候跑那么快，急着去投胎吗？"));
            list.add(new ImeValue(0L, "一直在野区，是要采药治你脑子吗？"));
            list.add(new ImeValue(0L, "还不出门？买个装备还打算跟商店讨价还价啊？"));
            list.add(new ImeValue(0L, "你的走位连河道上的小蓝怪都不如"));
            list.add(new ImeValue(0L, "这么坑还玩游戏，梁静如给你的勇气吗？"));
            list.add(new ImeValue(0L, "你的脑子离家出走了是吧！"));
            list.add(new ImeValue(0L, "要能杀队友我就把你杀了"));
            list.add(new ImeValue(0L, "这人头送的，坟头草都1米高了"));
            list.add(new ImeValue(0L, "抢我buff，你咋不上天呢？"));
            list.add(new ImeValue(0L, "你把你妈没教过你别抢别人的东西吗？"));
            list.add(new ImeValue(0L, "比话多你肯定全场最佳！"));
            list.add(new ImeValue(0L, "你是赶着超生吗，那么着急送人头？"));

            map = new HashMap<>(1);
            map.put("怼人", list);
        }
        {
            list = new ArrayList<>(12);
            list.add(new ImeValue(0L, "是什么让你们还不投？梦想吗？"));
            list.add(new ImeValue(0L, "对面是在用脚打吗？这么菜？"));
            list.add(new ImeValue(0L, "遇到对面这样的，看来上分也不难！"));
            list.add(new ImeValue(0L, "投了吧，一直灰屏有啥意思？"));
            list.add(new ImeValue(0L, "你们这帮坑比，打得我都想信佛了"));
            list.add(new ImeValue(0L, "这游戏太容易了一点意思都没有了"));
            list.add(new ImeValue(0L, "对面别挣扎了，赢不了的。"));
            list.add(new ImeValue(0L, "你是挖坑小队的队长吗？"));
            list.add(new ImeValue(0L, "坑货，你是对面派来的卧底？"));
            list.add(new ImeValue(0L, "你这种人在小说里都活不过两行半"));
            list.add(new ImeValue(0L, "你这技术基本告别游戏了"));
            list.add(new ImeValue(0L, "技术不咋的，嘴倒是挺厉害"));

            map1 = new HashMap<>(1);
            map1.put("嘲笑", list);
        }
        {
            list = new ArrayList<>(7);
            list.add(new ImeValue(0L, "这波稳得一笔"));
            list.add(new ImeValue(0L, "大神666666"));
            list.add(new ImeValue(0L, "大神，收下我的膝盖"));
            list.add(new ImeValue(0L, "简直了，神操作"));
            list.add(new ImeValue(0L, "对面可以啊，下局一起玩呀"));
            list.add(new ImeValue(0L, "对面牛b啊，技术不错啊"));
            list.add(new ImeValue(0L, "大神有兴趣加好友一起开黑吗"));

            map2 = new HashMap<>(1);
            map2.put("称赞", list);
        }
        {
            list = new ArrayList<>(9);
            list.add(new ImeValue(0L, "有几个妹子啊，都出来冒个泡"));
            list.add(new ImeValue(0L, "妹子加个好友带你开黑上分"));
            list.add(new ImeValue(0L, "妹子网恋吗？分手就上吊的那种"));
            list.add(new ImeValue(0L, "妹子要不要组cp啊"));
            list.add(new ImeValue(0L, "妹子找哥哥吗，贼宠的那种"));
            list.add(new ImeValue(0L, "妹子除了打游戏还喜欢什么呢？"));
            list.add(new ImeValue(0L, "妹子一会可以加好友吗？"));
            list.add(new ImeValue(0L, "妹子以后无聊了可以找我"));
            list.add(new ImeValue(0L, "对面哥哥缺妹子吗？只会躺的那种"));

            map3 = new HashMap<>(1);
            map3.put("调戏", list);
        }
        {
            list = new ArrayList<>(5);
            list.add(new ImeValue(0L, "我凭本事点的投降，不要举报我态度消极"));
            list.add(new ImeValue(0L, "我凭本事补得兵，为什么说我抢你经济"));
            list.add(new ImeValue(0L, "人家凭本事杀的我，为什么说我送人头"));
            list.add(new ImeValue(0L, "我凭本事逃跑，为什么说我卖队友"));
            list.add(new ImeValue(0L, "对面凭本事控住我，为什么说我不会走位"));

            map4 = new HashMap<>(1);
            map4.put("搞笑", list);
        }

        // Adding the maps in this order fixes the category order: map first, map4 last.
        result = new ArrayList<>();
        result.add(map);
        result.add(map1);
        result.add(map2);
        result.add(map3);
        result.add(map4);
        return result;
    }

    /**
     * Builds two categories for the second group, in the same shape as getFirstMenu.
     */
    private static List<Map<String, List<ImeValue>>> getSecondMenu() {
        List<Map<String, List<ImeValue>>> result;
        List<ImeValue> list;
        Map<String, List<ImeValue>> map;
        Map<String, List<ImeValue>> map1;
        {
            list = new ArrayList<>(10);
            list.add(new ImeValue(0L, "劳资今晚吃鸡，你们吃鸡骨头"));
            list.add(new ImeValue(0L, "你是想笑死劳资，好继承我包里的绷带？"));
            list.add(new ImeValue(0L, "吃！吃！吃！禽流感吃死你"));
            list.add(new ImeValue(0L, "没有我，你活不过第一圈毒"));
            list.add(new ImeValue(0L, "你特么爆头全靠敌人接的准"));
            list.add(new ImeValue(0L, "快喊你队友过来~不喊就爆头~"));

            map = new HashMap<>(1);
            map.put("怼人", list);
        }
        {
            list = new ArrayList<>(9);
            list.add(new ImeValue(0L, "就这破网害我吃不了鸡"));
            list.add(new ImeValue(0L, "有一种悲伤叫：看谁都是敌人"));
            list.add(new ImeValue(0L, "药直接给你，别杀我就行"));
            list.add(new ImeValue(0L, "一出门就被撞，对面肯定是酒驾"));
            list.add(new ImeValue(0L, "看错方向了"));
            list.add(new ImeValue(0L, "找不到子弹"));
            list.add(new ImeValue(0L, "手雷忘了扔了"));
            list.add(new ImeValue(0L, "包裹已打包完毕，准备派件"));
            list.add(new ImeValue(0L, "说了多少次穷吃鸡，富快递 怎么就不听呢？"));

            map1 = new HashMap<>(1);
            map1.put("搞笑", list);
        }

        result = new ArrayList<>();
        result.add(map);
        result.add(map1);
        return result;
    }

    /**
     * Builds a single category for the third group.
     */
    private static List<Map<String, List<ImeValue>>> getThirdMenu() {
        List<Map<String, List<ImeValue>>> result;
        List<ImeValue> list;
        Map<String, List<ImeValue>> map;
        {
            // The capacity is only an initial size. Eleven phrases are added, and the ArrayList
            // grows past ten on its own.
            list = new ArrayList<>(10);
            list.add(new ImeValue(0L, "等我有钱了。我要买2个c4。一个放a，一个放b"));
            list.add(new ImeValue(0L, "我有毁灭 你怕不怕？"));
            list.add(new ImeValue(0L, "你们几个集体装逼劳资就怕了？"));
            list.add(new ImeValue(0L, "小心我的加特林不答应"));
            list.add(new ImeValue(0L, "劳资是穿越火线会员"));
            list.add(new ImeValue(0L, "开g一时牛，全家地狱游"));
            list.add(new ImeValue(0L, "你是小学生吗？"));
            list.add(new ImeValue(0L, "等级是刷的吧"));
            list.add(new ImeValue(0L, "不想骂人"));
            list.add(new ImeValue(0L, "这大炮水的没谁了"));
            list.add(new ImeValue(0L, "这手雷丢的有意思了"));

            map = new HashMap<>(1);
            map.put("怼人", list);
        }

        result = new ArrayList<>();
        result.add(map);
        return result;
    }

    /**
     * Makes one GameClassify per entry of every map in content, in list order. Entries inside one
     * map follow HashMap iteration order. For DEFAULT the result has three items, because the
     * empty fourth map adds nothing.
     */
    public List<GameClassify> getGameClassify() {
        if (content != null) {
            List<GameClassify> gameClassifies = new ArrayList<>(content.size());
            for (Map<String, List<Map<String, List<ImeValue>>>> menu : content) {
                for (Map.Entry<String, List<Map<String, List<ImeValue>>>> entry : menu.entrySet()) {
                    gameClassifies.add(new GameClassify(entry.getKey(), 0));
                }
            }
            return gameClassifies;
        }

        return Collections.emptyList();
    }

    /**
     * Same walk as getGameClassify, but returns the raw group names as strings.
     */
    @Deprecated
    public List<String> getPrimaryList() {
        if (content != null) {
            List<String> keys = new ArrayList<>(content.size());
            for (Map<String, List<Map<String, List<ImeValue>>>> menu : content) {
                for (Map.Entry<String, List<Map<String, List<ImeValue>>>> entry : menu.entrySet()) {
                    keys.add(entry.getKey());
                }
            }
            return keys;
        }

        return Collections.emptyList();
    }

    /**
     * Uses only the first group whose name equals primaryKey; later groups with the same name are
     * never read. It returns that group's category names in list order, or an empty list if no
     * group matches. primaryKey must not be null, since equals is called on it.
     */
    @Deprecated
    public List<String> getSecondaryList(@NonNull String primaryKey) {
        if (content != null) {
            for (Map<String, List<Map<String, List<ImeValue>>>> menu : content) {
                for (Map.Entry<String, List<Map<String, List<ImeValue>>>> entry : menu.entrySet()) {
                    if (primaryKey.equals(entry.getKey())) {
                        List<Map<String, List<ImeValue>>> list = entry.getValue();
                        List<String> keys = new ArrayList<>(list.size());
                        for (Map<String, List<ImeValue>> map : list) {
                            for (Map.Entry<String, List<ImeValue>> entry1 : map.entrySet()) {
                                keys.add(entry1.getKey());
                            }
                        }
                        return keys;
                    }
                }
            }
        }

        return Collections.emptyList();
    }

    /**
     * Scans every group named primaryKey, not just the first. If a matching group lacks
     * secondaryKey, the search goes on to later groups. It returns the first phrase list found, or
     * an empty immutable list.
     */
    public List<ImeValue> getValues(@NonNull String primaryKey, @NonNull String secondaryKey) {
        if (content != null) {
            for (Map<String, List<Map<String, List<ImeValue>>>> menu : content) {
                for (Map.Entry<String, List<Map<String, List<ImeValue>>>> entry : menu.entrySet()) {
                    if (primaryKey.equals(entry.getKey())) {
                        List<Map<String, List<ImeValue>>> list = entry.getValue();
                        for (Map<String, List<ImeValue>> map : list) {
                            for (Map.Entry<String, List<ImeValue>> entry1 : map.entrySet()) {
                                if (secondaryKey.equals(entry1.getKey())) {
                                    // Returns the list stored in content itself, so a caller that
                                    // modifies it changes the shared tree.
                                    return entry1.getValue();
                                }
                            }
                        }
                    }
                }
            }
        }

        return Collections.emptyList();
    }

    /**
     * Parses the stored version text back into a number; DEFAULT gives 0.
     */
    public long getVersion() {
        return StringUtils.safeParseLong(version);
    }

    /**
     * True only when the parsed version is above 0 and FP.empty does not report content as empty.
     * DEFAULT therefore always returns false.
     */
    public boolean isUpdated() {
        return StringUtils.safeParseLong(version) > 0 && !FP.empty(content);
    }

    /**
     * Like the String overload, it stops at the first group whose name equals primaryKey.getKey().
     * Each category becomes a Category of type 0 whose parent is the given primaryKey.
     */
    public List<Category> getSecondaryList(@NonNull GameClassify primaryKey) {
        if (content != null) {
            for (Map<String, List<Map<String, List<ImeValue>>>> menu : content) {
                for (Map.Entry<String, List<Map<String, List<ImeValue>>>> entry : menu.entrySet()) {
                    if (primaryKey.getKey().equals(entry.getKey())) {
                        List<Map<String, List<ImeValue>>> list = entry.getValue();
                        List<Category> keys = new ArrayList<>(list.size());
                        for (Map<String, List<ImeValue>> map : list) {
                            for (Map.Entry<String, List<ImeValue>> entry1 : map.entrySet()) {
                                // Storing primaryKey as the parent is what lets
                                // getValues(Category) later find the group name through mParent.
                                keys.add(new Category(entry1.getKey(), 0, primaryKey));
                            }
                        }
                        return keys;
                    }
                }
            }
        }

        return Collections.emptyList();
    }

    /**
     * Resolves the phrases through the String overload using the parent group's key and this
     * category's key. phrase.mParent must not be null. An unknown pair gives an empty immutable
     * list rather than null.
     */
    public List<Sentence> getValues(@NonNull Category phrase) {
        List<ImeValue> dataSrc = getValues(phrase.mParent.getKey(), phrase.getKey());
        if (!dataSrc.isEmpty()) {
            List<Sentence> values = new ArrayList<>(dataSrc.size());
            for (ImeValue imeValue : dataSrc) {
                // The title/type constructor copies only the text. The ImeValue's idMain and isHot
                // are not carried over, and the Sentence fields stay at 0.
                values.add(new Sentence(imeValue.text, 0, phrase));
            }
            return values;
        }

        return Collections.emptyList();
    }
}
