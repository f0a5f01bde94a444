/*
 * Holds a score ID and a score name, which the only constructor sets together and toString prints.
 */
package com.cyvevel.panto_cqqg.bean;

public class EvaluateUpdateBean {

    /**
     * ScoreID : 456GGGHH
     * ScoreName : 4分
     */

    private String ScoreID;
    private String ScoreName;

    public EvaluateUpdateBean(String ScoreID, String ScoreName) {
        this.ScoreID = ScoreID;
        this.ScoreName = ScoreName;
    }

    public String getScoreID() {
        return ScoreID;
    }

    public void setScoreID(String ScoreID) {
        this.ScoreID = ScoreID;
    }

    public String getScoreName() {
        return ScoreName;
    }

    public void setScoreName(String ScoreName) {
        this.ScoreName = ScoreName;
    }

    @Override
    public String toString() {
        // Builds text such as EvaluateUpdateBean{ScoreID='a1', ScoreName='b2'}; a null field
        // prints as null inside the quotes.
        return "EvaluateUpdateBean{" +
                "ScoreID='" + ScoreID + '\'' +
                ", ScoreName='" + ScoreName + '\'' +
                '}';
    }
}
