/*
 * Holds one appraisal entry: a sign ID, a student name, a title name and an appraising date, all
 * plain strings.
 */
package com.cyvevel.panto_cqqg.bean;

public class MoralEduApprais {
   /**
    * Kept as a string; nothing here parses the date or checks its format, so empty or odd values
    * pass through unchanged.
    */
   private String AppraisingDate;
   private String ExcellentStuTitleName;
   private String SignID;
   private String StudentName;

   public String getSignID() {
      return this.SignID;
   }

   public void setSignID(String SignID) {
      this.SignID = SignID;
   }

   public String getStudentName() {
      return this.StudentName;
   }

   public void setStudentName(String StudentName) {
      this.StudentName = StudentName;
   }

   public String getExcellentStuTitleName() {
      return this.ExcellentStuTitleName;
   }

   public void setExcellentStuTitleName(String ExcellentStuTitleName) {
      this.ExcellentStuTitleName = ExcellentStuTitleName;
   }

   public String getAppraisingDate() {
      return this.AppraisingDate;
   }

   public void setAppraisingDate(String AppraisingDate) {
      this.AppraisingDate = AppraisingDate;
   }
}
