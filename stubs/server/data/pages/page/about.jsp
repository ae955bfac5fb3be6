<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>关于我们</title></head>
<body><h1>关于我们</h1><p>关于我们：本页由演示用的商城服务器提供。</p></body></html>
