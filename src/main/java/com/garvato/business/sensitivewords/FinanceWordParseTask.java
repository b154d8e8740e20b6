/*
 * Turns the downloaded finance XML into FinanceSensitiveWord rules and replaces the owner's
 * financeWords with them. Each keyword element under the root becomes one rule. Its type attribute
 * picks combination or match. Child elements named text add keywords, and numeric, email and
 * mobile_phone_number children set the matching flags. Any exception is caught and logged, so
 * nothing propagates out of run.
 */
package com.garvato.business.sensitivewords;

import android.util.Log;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.log.MLog;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 描述：解析财经词库
 */
class FinanceWordParseTask implements Runnable {

    final FinanceWordCallback owner;
    final String data;

    FinanceWordParseTask(final FinanceWordCallback owner, final String data){
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run(){
        try {
            // 调试模式下将词库保存下来。
            if (BasicConfig.getInstance().isDebuggable()) {
                String path = BasicConfig.getInstance().getConfigDir().getAbsolutePath() + "/financeKWordList.txt";
                YYFileUtils.saveToFile(data, path);
                MLog.debug("SensitiveWordsCoreImpl", "queryHighSensitiveWords, save file:" + path);
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // 词库来自网络，不解析外部实体；不支持这些特性的解析器保持原样
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
            }
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            ByteArrayInputStream inputStream = new ByteArrayInputStream(data.getBytes());
            // Parsing happens before the old list is cleared, so a document that fails to parse
            // leaves the previous rules in place.
            org.w3c.dom.Document doc = builder.parse(inputStream);

            org.w3c.dom.Element ele = doc.getDocumentElement();
            org.w3c.dom.NodeList nodeList = ele.getElementsByTagName("keyword");
            if (null == nodeList) {
                return;
            }

            // The list is emptied and then refilled, so a document with no keyword elements leaves
            // no finance rules at all.
            owner.owner.financeWords.clear();

            for (int i = 0; i < nodeList.getLength(); i++) {
                org.w3c.dom.NodeList children = nodeList.item(i).getChildNodes();

                // FinanceSensitiveWord is an inner class, so each rule is created through the
                // owning SensitiveWordsCoreImpl instance.
                SensitiveWordsCoreImpl.FinanceSensitiveWord word = owner.owner.new FinanceSensitiveWord();

                // A type other than combination or match leaves both flags false, and
                // containFinanceSensitiveWord then skips the rule.
                if ("combination".equals(nodeList.item(i).getAttributes().getNamedItem("type").getNodeValue())) {
                    word.isCombinationType = true;
                } else if ("match".equals(nodeList.item(i).getAttributes().getNamedItem("type").getNodeValue())) {
                    word.isMatchType = true;
                }

                // Only element names are compared; whitespace text nodes are named #text, so they
                // match none of the branches. For example, a match keyword with a text child
                // holding abc and an empty numeric child yields keywords [abc] with containNumeric
                // set.
                for (int j = 0; j < children.getLength(); j++) {
                    Node node = children.item(j);
                    if ("text".equals(node.getNodeName())) {
                        // The element's whole text content becomes one keyword, which is later
                        // tested with String.contains.
                        word.keywords.add(node.getTextContent());
                    } else if ("numeric".equals(node.getNodeName())) {
                        word.containNumeric = true;
                    } else if ("email".equals(node.getNodeName())) {
                        word.containEmail = true;
                    } else if ("mobile_phone_number".equals(node.getNodeName())) {
                        word.containPhoneNumber = true;
                    }
                }
                owner.owner.financeWords.add(word);
            }
            MLog.debug("SensitiveWordsCoreImpl", "queryFinanceSensitiveWords, words.length:" + owner.owner.financeWords.size());
        } catch (Throwable e) {
            MLog.error("SensitiveWordsCoreImpl", "queryFinanceSensitiveWords, onResponse error! " + Log.getStackTraceString(e));
        }
    }

}
